package com.netease.nim.uikit.common.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment that knows the container it is shown in.
 */
public abstract class TFragment extends Fragment {
    private int containerId;

    /**
     * The container's view id, or 0 while it has not been assigned.
     */
    public int getContainerId() {
        return containerId;
    }
}
