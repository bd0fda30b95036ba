/*
 * Room access to the notifications table: inserting one entity aborts on a conflict, and reading
 * returns every row with the highest id first.
 */
package com.selletia.gestograma.roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selletia.gestograma.datamodels.NotificationEntity;

import java.util.List;

@Dao
public interface NotificationDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertNotification(NotificationEntity notification);
    @Query("SELECT * FROM notifications ORDER BY id DESC")
    public List<NotificationEntity> getAllNotifications();
}
