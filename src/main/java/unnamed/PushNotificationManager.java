/*
 * Singleton that tracks pushed notifications in two places: a list of notification ids and a map
 * from tag to notification objects. cancelAllNotifications cancels every stored id through the
 * system NotificationManager, last added first, and empties the list. It then clears every per-tag
 * list and the map. removeNotifications drops a single tag's entries.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.aliyun.ams.emas.push.notification.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 推送通知管理器
 */
public class PushNotificationManager {

    private static PushNotificationManager instance;

    private static List<Integer> notificationIds;

    private static final ConcurrentHashMap<String, List<a>> notificationsByTag =
        new ConcurrentHashMap<>();

    private PushNotificationManager() {
        // The static id list is created in the constructor, so it exists only once getInstance has
        // built the instance.
        notificationIds = new ArrayList<>();
    }

    /**
     * 获取实例
     *
     * @return PushNotificationManager 唯一实例
     */
    public static PushNotificationManager getInstance() {
        // Lazily creates the single instance on the first call; later calls return the same
        // object.
        if (instance == null) {
            instance = new PushNotificationManager();
        }
        return instance;
    }

    /**
     * 通过id添加需要取消的通知信息
     *
     * @param notificationId 通知id
     */
    public void addNotificationId(int notificationId) {
        // Duplicates are kept, so an id added twice is cancelled twice.
        notificationIds.add(notificationId);
    }

    /**
     * 取消工程所有id的通知栏通知
     * @param context 上下文
     */
    public void cancelAllNotifications(Context context) {
        NotificationManager notificationManager =
            (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 取消该通知
        while (!notificationIds.isEmpty()) {
            // Cancels from the end of the list and then removes that entry, so the loop ends
            // exactly when every id is cancelled.
            notificationManager.cancel(notificationIds.get(notificationIds.size() - 1));
            notificationIds.remove(notificationIds.size() - 1);
        }

        clearNotificationMap();
    }

    /**
     * 通过tag添加通知信息
     *
     * @param tag 通知tag
     */
    public void addNotification(String tag, a notification) {
        // 通过tag获取对应的通知列表
        List<a> notifications = notificationsByTag.get(tag);

        // 检查列表是否为空或不存在
        if (notifications == null || notifications.isEmpty()) {
            // 创建新列表并添加元素
            notifications = new ArrayList<>();
            // An existing but empty list is replaced by a fresh one holding just this
            // notification.
            notifications.add(notification);
            // 将新列表放入 map 中
            notificationsByTag.put(tag, notifications);
        } else {
            notifications.add(notification);
        }
    }

    /**
     * 通过tag取消、删除推送对应的通知信息
     *
     * @param tag 通知tag
     */
    public void removeNotifications(String tag) {
        // 通过tag,获取对应的通知列表
        List<a> notifications = notificationsByTag.get(tag);
        // 清空释放该信息
        if (notifications != null) {
            // The list is emptied before its entry is removed, so anyone still holding it sees it
            // empty.
            notifications.clear();
            // 在 map 中移除该 tag 对应的项
            notificationsByTag.remove(tag);
        }
    }

    /**
     * 清空所有通知信息
     */
    private void clearNotificationMap() {
        // 检查 map 是否为空
        if (notificationsByTag.isEmpty()) {
            // Nothing to clear when no tags are stored.
            return;
        }

        try {
            // 遍历 map 并清空每个 List
            for (Map.Entry<String, List<a>> entry : notificationsByTag.entrySet()) {
                List<a> notificationList = entry.getValue();
                if (notificationList != null) {
                    // Each list is emptied before the map itself is cleared.
                    notificationList.clear();
                }
            }

            // 清空 map 本身
            notificationsByTag.clear();
        } catch (Exception e) {
        }
    }
}
