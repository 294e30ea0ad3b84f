// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity):
// only 3.x/4.x are served, with another API. Called members only.
package com.chad.library.adapter.base.entity;

/** An item of a list with several item layouts. */
public interface MultiItemEntity {
    int getItemType();
}
