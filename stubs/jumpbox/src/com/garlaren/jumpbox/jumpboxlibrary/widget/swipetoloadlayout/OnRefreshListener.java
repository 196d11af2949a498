// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout;

/** Told when the user pulls the list down to refresh (or setRefreshing(true) is called). */
public interface OnRefreshListener {
    void onRefresh();
}
