/*
 * Fills a RecyclerView with one tile per index of parallel arrays, where the icon resource, title,
 * tip and route string share the same position. onCreateViewHolder inflates
 * item_grid_business_view, and ViewHolder caches the child views. onBindViewHolder fills those
 * views from index i, attaches a click handler, and shows or hides two marker views depending on
 * whether the route at i is non-empty. Clicks reach the listener given to setOnItemClickListener
 * after a debounce. The last-click time for that debounce is static, so every instance of the
 * adapter shares it.
 */
package com.pritator.hlj.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritator.hlj.service.R;

import org.jetbrains.annotations.NotNull;

/*
 ***************************************************
 * Description : 服务事项适配器
 ***************************************************
 */
public class ServiceBusinessAdapters extends RecyclerView.Adapter<ServiceBusinessAdapters.ViewHolder> {

    private Context context;
    /**
     * Indexed by adapter position. The icon and tip arrays are read at index i with no bounds
     * check, so they must be at least as long as the titles array. businessRouters may be null or
     * shorter, because onBindViewHolder checks it first.
     */
    private int[] arrServiceBusinessIcons;
    private String[] arrServiceBusinessTitles;
    private String[] arrServiceBusinessTips;
    private String[] businessRouters;

    public ServiceBusinessAdapters(@NotNull Context context, @NotNull int[] arrServiceBusinessIcons,
                                   @NotNull String[] arrServiceBusinessTitles, @NotNull String[] arrServiceBusinessTips, @NotNull String[] businessRouters) {
        this.context = context;
        this.arrServiceBusinessIcons = arrServiceBusinessIcons;
        this.arrServiceBusinessTitles = arrServiceBusinessTitles;
        this.arrServiceBusinessTips = arrServiceBusinessTips;
        this.businessRouters = businessRouters;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_business_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.ivServiceBusinessIcon.setBackgroundResource(arrServiceBusinessIcons[i]);
        viewHolder.tvServiceBusinessTitle.setText(arrServiceBusinessTitles[i]);
        viewHolder.tvServiceBusinessTip.setText(arrServiceBusinessTips[i]);
        // The position is copied to a final local so the anonymous listener can capture it. It
        // keeps the value from bind time and is not read again at click time.
        final int position = i;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - timeLastClick < 800) {//从上次点击时间和这次点击时间绝对时间小于800ms，该次点击无效
                    return;
                } else {
                    // The time is updated only for accepted clicks, so every tap within 800 ms of
                    // the last accepted one is dropped. For example, taps at T, T+500 and T+900
                    // fire at T and T+900 only.
                    timeLastClick = System.currentTimeMillis();
                }
                // With no listener set, an accepted click still moves the debounce time forward
                // and does nothing else.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        // If businessRouters is null or has no entry at i, the two marker views keep whatever
        // visibility the recycled holder had from its previous bind.
        if (businessRouters != null && businessRouters.length > i) {
            String router = businessRouters[i];
            // A null or empty route shows ivUnDone and vForPlace, and a non-empty route hides
            // both.
            if (router != null && !TextUtils.isEmpty(router)) {
                viewHolder.ivUnDone.setVisibility(View.GONE);
                viewHolder.vForPlace.setVisibility(View.GONE);
            } else {
                viewHolder.ivUnDone.setVisibility(View.VISIBLE);
                viewHolder.vForPlace.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This field is public, so it can also be assigned directly. It is read when the click
     * happens, so a listener set after binding still receives clicks.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count comes from the titles array alone, which is why the other arrays are bound to
        // its length.
        return arrServiceBusinessTitles.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivServiceBusinessIcon;
        private TextView tvServiceBusinessTitle;
        private TextView tvServiceBusinessTip;
        private View ivUnDone;
        private View vForPlace;

        public ViewHolder(View itemView) {
            super(itemView);
            ivServiceBusinessIcon = itemView.findViewById(R.id.iv_service_business_icon);
            tvServiceBusinessTitle = itemView.findViewById(R.id.tv_service_business_title);
            tvServiceBusinessTip = itemView.findViewById(R.id.tv_service_business_tip);

            ivUnDone = itemView.findViewById(R.id.ivUnDone);
            vForPlace = itemView.findViewById(R.id.vForPlace);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * Because it is static, one 800 ms window covers every item and every adapter instance: a tap
     * on one list blocks a tap on another list inside the window. It starts at 0, so the first
     * click is always accepted.
     */
    private static long timeLastClick;
}
