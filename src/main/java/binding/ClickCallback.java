package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener of the *_ViewBinding classes: a repeated tap in the same frame is dropped,
 * the click goes to {@link #doClick}.
 */
public abstract class ClickCallback extends DebouncingOnClickListener {
}
