package com.pritator.hlj.base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritator.hlj.base.R;

/**
 * The one-row list the recycler bases show in place of their data when the first page failed;
 * a tap on the row puts the data adapter back and runs the retry listener.
 */
class RequestErrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> dataAdapter;
    private final View.OnClickListener retryListener;

    RequestErrorAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> dataAdapter, View.OnClickListener retryListener) {
        this.recyclerView = recyclerView;
        this.dataAdapter = dataAdapter;
        this.retryListener = retryListener;
    }

    /**
     * Shows the error row in the list instead of the data adapter.
     */
    static void show(RecyclerView recyclerView, RecyclerView.Adapter<?> dataAdapter, View.OnClickListener retryListener) {
        recyclerView.setAdapter(new RequestErrorAdapter(recyclerView, dataAdapter, retryListener));
    }

    /**
     * Puts the data adapter back when the error row is showing.
     */
    static void restore(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof RequestErrorAdapter) {
            recyclerView.setAdapter(((RequestErrorAdapter) recyclerView.getAdapter()).dataAdapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_view_request_error, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore(recyclerView);
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
