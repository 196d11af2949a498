// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout;

/** Marks a SwipeToLoadLayout child as the load-more footer; told when loading starts. */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
