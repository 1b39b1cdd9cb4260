/*
 * Also owns a device id, created on first request and never changed by reload. Both live in
 * SplashPrefs, so they survive restarts until app data is cleared.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

/** Keeps the backend's uid for this install; reload() drops it so the next config load asks for a new one. */
public final class ReloadManager {
    private static final String KEY_UID = "KEY_UID";
    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final ReloadManager instance = new ReloadManager();

    public static ReloadManager getInstance() {
        return instance;
    }

    public String readUid() {
        String uid = SplashPrefs.getString(KEY_UID, "");
        // An empty stored value, as reload writes, is reported as null, which is what makes
        // ShortPlayConfigHolder.load request a fresh uid.
        return TextUtils.isEmpty(uid) ? null : uid;
    }

    public String getUserId() {
        return readUid();
    }

    public void saveUid(String uid) {
        SplashPrefs.putString(KEY_UID, uid);
    }

    public void reload() {
        SplashPrefs.putString(KEY_UID, "");
    }

    public String deviceId() {
        String id = SplashPrefs.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SplashPrefs.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
