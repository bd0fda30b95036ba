/*
 * Binds a list of NotificationEntity to rows inflated from item_notification, with each holder
 * finding its title and message views once. The list and listener are kept as passed in, not
 * copied. The row count therefore follows the list's current size, but RecyclerView redraws
 * changes only after the adapter is notified. A tap on a row hands that row's entity to the
 * listener.
 */
package com.selletia.gestograma.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selletia.gestograma.R;
import com.selletia.gestograma.datamodels.NotificationEntity;

import java.util.List;

/**
 * Shows stored notifications as rows of title and message. A tap reports the row's notification.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private List<NotificationEntity> notifications;
    private OnItemClickListener listener;

    public NotificationAdapter(List<NotificationEntity> notifications, OnItemClickListener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationEntity notification = notifications.get(position);
        holder.titleTextView.setText(notification.getTitle());
        holder.messageTextView.setText(notification.getMessage());
        // The click listener is replaced on every bind and captures the entity bound now, so a
        // recycled holder reports its current row, not an earlier one.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(notification));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Holds the two text views found once at creation, so binding a row does not search the view
     * tree again.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView messageTextView;
        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            messageTextView = itemView.findViewById(R.id.messageTextView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationEntity notification);
    }
}
