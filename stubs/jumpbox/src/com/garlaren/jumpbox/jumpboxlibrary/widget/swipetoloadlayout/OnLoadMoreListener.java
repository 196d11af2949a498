// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout;

/** Told when the user pulls past the end of the list to load more (or setLoadingMore(true) is called). */
public interface OnLoadMoreListener {
    void loadMore();
}
