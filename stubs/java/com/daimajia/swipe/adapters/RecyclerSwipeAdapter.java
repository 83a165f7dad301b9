// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe, not served here): a RecyclerView
// adapter whose rows hold a SwipeLayout; subclasses name its id.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeAdapterInterface {
}
