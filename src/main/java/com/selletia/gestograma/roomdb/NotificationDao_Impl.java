/*
 * Runs the notification queries against a RoomDatabase. An insert opens a transaction and runs a
 * prepared INSERT OR ABORT, binding the entity's five fields in column order. A read runs the
 * SELECT, finds each column by name once, then builds one entity per cursor row. Both methods run
 * the database's suspending-transaction check before touching the database.
 */
package com.selletia.gestograma.roomdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selletia.gestograma.datamodels.NotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it holds the SQL from createQuery
  // and the bind step below.
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is stored
        // with a NULL id. Any other id is written as given, and under OR ABORT a clash makes the
        // insert throw.
        return "INSERT OR ABORT INTO `notifications` (`id`,`title`,`message`,`type`,`meetingUrl`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final NotificationEntity entity) {
        // Indexes 1 to 5 follow the column list in createQuery; changing either means changing
        // both.
        statement.bindLong(1, entity.getId());
        // Each nullable string is bound with bindNull when absent, so a missing field is stored as
        // SQL NULL.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getMeetingUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMeetingUrl());
        }
      }
    };
  }

  @Override
  public void insertNotification(final NotificationEntity notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(notification);
      // Reached only if the insert returned; if it threw, endTransaction in the finally block ends
      // the transaction without marking it successful, so nothing is kept.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationEntity> getAllNotifications() {
    final String _sql = "SELECT * FROM notifications ORDER BY id DESC";
    // Zero bound arguments; the pooled statement is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name before the loop, so column order in the table does not
      // matter; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMeetingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingUrl");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationEntity _item;
        _item = new NotificationEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        // Each string column is tested with isNull first, so SQL NULL becomes a Java null on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpMeetingUrl;
        if (_cursor.isNull(_cursorIndexOfMeetingUrl)) {
          _tmpMeetingUrl = null;
        } else {
          _tmpMeetingUrl = _cursor.getString(_cursorIndexOfMeetingUrl);
        }
        _item.setMeetingUrl(_tmpMeetingUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to int or String.
    return Collections.emptyList();
  }
}
