/*
 * Static helpers grouped into nested classes: escaping characters as {hex} tokens and restoring
 * them, regex checks including contact validation, reading file and asset bytes, queries on the
 * device cache for rooms, devices, snapshots and triggers, and general JSON, string and storage
 * helpers. The server area value kept in AppState's key-value store drives contact validation, the
 * China-server check and the area name lookup, and getServerAreaName writes "1" there when nothing
 * is stored. RegexUtils shares one static Matcher that every find or matches call replaces. The
 * JSON helpers recurse: parseJsonToObject falls back to parseJsonArray, which converts each
 * element through parseJsonToObject again.
 */
package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import cn.dalletra.lettinsdk.ConfigStore;
import cn.dalletra.lettinsdk.DalletraModel.HttpShareContentModel;
import cn.dalletra.lettinsdk.db.MyDataManager;
import cn.dalletra.lettinsdk.db.WGCacheManager;
import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.db.model.V3_0RoomInfo;
import cn.dalletra.lettinsdk.db.model.V3_0SnapshotInfo;
import cn.dalletra.lettinsdk.db.model.V3_0TriggerInfo;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.JsonUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.model.HttpLoginSuccess;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DalletraUtils {

    /**
     * Built once, when the class loads, from the external storage root plus "/dalletra/", so it
     * ends with a slash; getUserPicPath returns it when no user is logged in.
     */
    public static final String dalletraDir = Environment.getExternalStorageDirectory() + "/dalletra/";
    /**
     * parseJsonListWithKey hands the map it builds, keyed by primary key, to onGetData.
     */
    public interface DataCallback {
        void onGetData(Object data);
    }

    /**
     * runWithWaitNotify calls onWaited on the thread that waited on the lock object and onNotified
     * on a second thread while that thread holds the same lock.
     */
    public interface WaitCallback {

        void onNotified(Object o);

        void onWaited(Object o);
    }

    /**
     * escapeInvalidChars and unescapeChars work as a pair: the first writes each rejected
     * character as its hex code in braces, and the second parses every brace group back into a
     * character.
     */
    public static class EscapeUtils {

        /**
         * 判断是否非法字符
         */
        public static boolean isInvalidXmlChar(char ch) {
            // Tab, LF and CR return false here, so they are never escaped.
            return ch != 0x9 && ch != 0xA && ch != 0xD
                    && (ch < 0x20 || ch > 0xD7FF)
                    && (ch < 0xE000 || ch > 0xFFFD)
                    && (ch < 0x10000 || ch > 0x10FFFF);
        }

        /**
         * 转义非法字符
         */
        public static String escapeInvalidChars(String text) {
            int length = text.length();
            String newText = "";
            for (int i = 0; i < length; i++) {
                char oneChar = text.charAt(i);
                if (isInvalidXmlChar(oneChar)) {
                    int hex = (int) oneChar;
                    // Integer.toHexString gives lowercase digits with no leading zeros, so 0x1F
                    // becomes "{1f}" and 0xFFFE becomes "{fffe}".
                    String strHex = Integer.toHexString(hex);//将字符编码转换成16进制
                    String incode = '{' + strHex + '}';
                    newText = newText + incode;
                } else {
                    newText = newText + oneChar;
                }

            }
            return newText;
        }

        /**
         * 还原转义字符
         */
        public static String unescapeChars(String text) {
            // The reluctant ".*?" ends each match at the first closing brace, so "{1}{2}" gives
            // two groups rather than one group spanning both.
            Pattern pattern = Pattern.compile("\\{(.*?)\\}");
            Matcher matcher = pattern.matcher(text);
            String newText = text;
            while (matcher.find()) {
                // The matcher scans the original text, while the replacements go into newText, so
                // the search positions are not disturbed by earlier replacements.
                CharSequence oneChar = matcher.group();
                String strHex = oneChar.toString();
                // Strips the surrounding braces, leaving only the hex digits, for example "1f"
                // from "{1f}".
                strHex = strHex.substring(1, strHex.length() - 1);
                try {
                    int radix = 16;//设置成16进制
                    // The parsed int is cast to char, which keeps only its low 16 bits.
                    char resultChar = (char) Integer.parseInt(strHex, radix);
                    // replace swaps every occurrence of this token in newText, so a repeated token
                    // such as "{1}" is handled by its first match, and later matches of it change
                    // nothing more.
                    newText = newText.replace(oneChar, String.valueOf(resultChar));
                    continue;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Reached only when parsing throws, since success jumps to continue. The input is
                // then returned unchanged and any tokens already converted are discarded:
                // "{41}{zz}" gives back "{41}{zz}", not "A{zz}". Literal braces in ordinary text,
                // such as "{name}", take this path too.
                return text;
            }

            return newText;
        }
    }

    public static class RegexUtils {

        /**
         * Holds the Matcher from the most recent find or matches call, so a caller can read groups
         * afterwards. It is one static field shared by every caller and thread, and isValidContact
         * also replaces it through matches().
         */
        public static Matcher matcher;
        public static final String chinesePattern = "[\u4e00-\u9fa5]";//汉字
        public static final String spacePattern = "\\p{Z}";//空格字符
        public static final String punctuationPattern = "\\p{P}";//标点符号
        public static final String alnumChinesePattern = "[0-9A-Za-z\u4e00-\u9fa5]";//字母、数字、汉字
        public static final String letterPattern = "[A-Za-z]";//字母

        /**
         * @description 正则匹配源字符串的内容
         */
        public static boolean find(String source, final String pattern) {
            // The pattern is compiled again on every call. Unlike matches(), a hit anywhere in
            // source counts: find("ab1", "\\d") is true.
            Pattern re = Pattern.compile(pattern);
            boolean isFound = false;
            // A new matcher is always made from this call's source and pattern, as in matches().
            if (matcher != null) {
                matcher = re.matcher(source);
                isFound = matcher.find();
            } else {
                matcher = re.matcher(source);
                isFound = matcher.find();
            }
            return isFound;
        }

        /**
         * The whole of source must match the pattern. For example, matches("123", "\\d{11,}") is
         * false, while find would look for any substring.
         */
        public static boolean matches(String source, final String pattern) {
            Pattern re = Pattern.compile(pattern);
            if (matcher != null) {
                matcher = null;
            }
            matcher = re.matcher(source);
            return matcher.matches();
        }

        /**
         * Example: " 12a3 " gives "123". When any exception is thrown, it is swallowed and the
         * input is returned unchanged.
         */
        public static String removeNonDigits(String data) {
            String finalString = data;
            try {
                String matches = "[^0-9]";//非数字
                final Pattern re = Pattern.compile(matches);
                final Matcher matcher = re.matcher(data);
                finalString = matcher.replaceAll("").trim();
            } catch (Exception ex) {

            }

            return finalString;
        }

        /**
         * An address passes if it matches the email pattern: a local part of letters, digits, "_",
         * "-" and ".", then "@" and dotted labels ending in 2 to 4 letters or a bracketed numeric
         * host. A string of 11 or more digits passes only when the stored server area value is
         * "1". The locale branch does not change the outcome, because both branches allow digits
         * exactly when the area is "1". With area "1", "13800000000" is true; with area "2" it is
         * false. Values that isEmptyValue treats as empty, such as "null" or " ", are false.
         */
        public static boolean isValidContact(String contact) {

            if (!CommonUtils.isEmptyValue(contact)) {
                if (CommonUtils.isNonChineseLocale()) {

                    // The area value can be null when nothing is stored; "1".equals(null) is
                    // simply false, so that case uses the email-only rule.
                    if ("1".equals(CommonUtils.getServerAreaValue())) {
                        return Pattern.matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)" +
                                "|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", contact) || matches(contact, "\\d{11,}");
                    } else {
                        return Pattern.matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)" +
                                "|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", contact);
                    }

                } else {

                    if (!"1".equals(CommonUtils.getServerAreaValue())) {
                        return Pattern.matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)" +
                                "|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", contact);
                    } else {
                        return Pattern.matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)" +
                                "|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", contact) || matches(contact, "\\d{11,}");
                    }

                }

            } else {
                return false;
            }

        }
    }

    public static class FileUtils {

        public static final String mt7620FirmwareName = "router_mt7620_L1194_V162m.bin";
        public static final String mt7628FirmwareName = "router_mt7628_L1194_V162m.bin";

        /**
         * 得到文件字节数组
         */
        public static byte[] readFileBytes(File filePath) {
            // Reads the whole file into memory in 1 KB chunks. The buffer first serves as the read
            // chunk and is then replaced by the full content. Any IOException, including a missing
            // file, gives null after printing the stack trace.
            byte[] buffer = new byte[1024];
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(filePath);
                ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
                int i;
                while ((i = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, i);
                }
                fis.close();
                bos.close();
                buffer = bos.toByteArray();
            } catch (IOException e) {
                buffer = null;
                e.printStackTrace();
            } finally {
                // The streams were already closed in the try block; this closes fis again after an
                // early failure, and closeQuietly ignores any close error.
                closeQuietly(fis);
            }
            return buffer;
        }

        /**
         * Works like readFileBytes but reads from the app's assets through the Activity's
         * AssetManager. Any exception, including a missing asset, gives null with nothing logged.
         */
        public static byte[] readAssetBytes(Activity activity, String filePath) {

            byte[] buffer = null;
            InputStream fis = null;
            try {

                fis = activity.getAssets().open(filePath);
                buffer = new byte[1024];
                ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
                int i;
                while ((i = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, i);
                }
                fis.close();
                bos.close();
                buffer = bos.toByteArray();
            } catch (Exception ex) {
                buffer = null;
            } finally {
                closeQuietly(fis);
            }

            return buffer;
        }

        /**
         * The size is whatever available() reports on the newly opened asset stream. The result is
         * a boxed Long, which is null when the asset cannot be opened.
         */
        public static Long getAssetSize(Activity activity, String filePath) {
            Long size = null;
            InputStream fis = null;
            try {
                fis = activity.getAssets().open(filePath);
                size = (long) fis.available();
            } catch (Exception ex) {

            } finally {
                closeQuietly(fis);
            }

            return size;
        }

        /**
         * Accepts null and swallows close failures, so the finally blocks that call it never
         * throw.
         */
        private static void closeQuietly(InputStream in) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * The boolean from delete() is discarded, and a null path or any exception is ignored, so
         * the caller cannot tell whether the file was removed.
         */
        public static void deleteFile(File filePath) {
            try {

                if (filePath != null) {
                    filePath.delete();
                }

            } catch (Exception ex) {

            }
        }
    }

    /**
     * Thin wrappers over the WGCacheManager singleton and MyDataManager. String room and snapshot
     * ids go through Integer.valueOf, so a null or non-numeric id throws NumberFormatException to
     * the caller.
     */
    public static class CacheQueryUtils {

        /**
         * Only mode 1 passes true to getDeviceIcon; every other mode passes false.
         */
        public static int sendByMode(String roomName, int mode) {

            switch (mode) {
                case 1:
                    return DeviceResources.getDeviceIcon(roomName, 1002, true);
                default:
                    return DeviceResources.getDeviceIcon(roomName, 1002, false);
            }
        }

        public static List<V3_0RoomInfo> getAllRooms() {
            return WGCacheManager.getInstance().getRoomInfo();
        }

        public static V3_0RoomInfo getRoomById(String roomId) {
            return WGCacheManager.getInstance().getRoomInfo(Integer.valueOf(roomId));
        }

        public static List<V3_0DevInfo> getDevicesByRoom(int roomId) {
            return WGCacheManager.getInstance().getDevices(roomId);
        }

        public static List<V3_0SnapshotInfo> getAllSnapshots() {
            return WGCacheManager.getInstance().getSnapshortInfo();
        }

        /**
         * Returns 0 when the icon lookup throws, so callers see 0 as "no icon".
         */
        public static int queryFlag(int roomId) {
            int iconId = 0;
            try {
                iconId = DeviceResources.getRoomIcon(roomId, 1);
            } catch (Exception ex) {
            }
            return iconId;
        }

        /**
         * As in queryFlag, a failed lookup is swallowed and returns 0.
         */
        public static int queryFlagOf(int roomIcon, int roomId) {
            int iconId = 0;
            try {
                iconId = DeviceResources.getSceneIconForType(roomIcon, roomId, false);
            } catch (Exception ex) {

            }
            return iconId;
        }

        /**
         * Counts snapshots whose id is neither 0 nor 1: ids [0, 1, 5, 7] give 2. getAllSnapshots
         * is called twice, once for the empty check and once for the loop, so the cache is read
         * twice.
         */
        public static int countUserSnapshots() {

            int count = 0;

            if (!CommonUtils.isEmptyList(CacheQueryUtils.getAllSnapshots())) {

                for (V3_0SnapshotInfo info : CacheQueryUtils.getAllSnapshots()) {
                    if (!info.getSnapShortID().toString().equals("0") && !info.getSnapShortID().toString().equals("1")) {
                        count += 1;
                    }
                }
            }


            return count;
        }

        public static List<V3_0TriggerInfo> getAllTriggers() {

            // Keeps only triggers whose type, turned into a string, equals "0", and logs the
            // filtered list as JSON. The result is never null; it is an empty list when there are
            // no triggers.
            List<V3_0TriggerInfo> timerInfos = MyDataManager.onGetTrigerInfo();
            List<V3_0TriggerInfo> timerList = new ArrayList<>();

            if (!CommonUtils.isEmptyList(timerInfos)) {
                for (int i = 0; i < timerInfos.size(); i++) {
                    if (String.valueOf(timerInfos.get(i).getType()).equals("0")) {
                        timerList.add(timerInfos.get(i));
                    }
                }
            }

            Logger.log("定时器" + JsonUtils.toJson(timerList));

            return timerList;
        }

        public static List<V3_0DevInfo> getAllDevices() {
            return WGCacheManager.getInstance().getDevices();
        }

        public static List<V3_0SnapshotInfo> getSnapshotsByRoom(String roomId) {
            return WGCacheManager.getInstance().getSnapshortInfo(Integer.valueOf(roomId));
        }

        public static V3_0SnapshotInfo getSnapshotById(String id) {
            return WGCacheManager.getInstance().getSnapshortInfoById(Integer.valueOf(id));
        }

        public static int[] getRoomsByDevices(int[] devIds) {
            return WGCacheManager.getInstance().getRoomsByDev(devIds);
        }

        public static List<V3_0SnapshotInfo> getTypedSnapshots(String roomId) {

            // For one room, keeps snapshots whose type is 1 and whose id is neither 0 nor 1.
            List<V3_0SnapshotInfo> snapShot = WGCacheManager.getInstance().getSnapshortInfo(Integer.valueOf(roomId));
            List<V3_0SnapshotInfo> allInfos = new ArrayList<>();

            if (!CommonUtils.isEmptyList(snapShot)) {
                for (int i = 0; i < snapShot.size(); i++) {
                    if (snapShot.get(i).getSnapShortID() != 0 && snapShot.get(i).getSnapShortID() != 1) {
                        if (String.valueOf(snapShot.get(i).getType()).equals("1")) {
                            allInfos.add(snapShot.get(i));
                        }
                    }
                }
                // After the matches are copied into allInfos, the list obtained from the cache is
                // emptied, so only the returned copy holds them.
                snapShot.clear();
            }

            return allInfos;
        }

        public static List<HttpShareContentModel.UserDefinedBean.ScenesBean> buildScenesForRoom(String roomId, String roomName) {

            // Scans every cached snapshot rather than one room's. Unlike the other filters here,
            // ids 0 and 1 are not skipped. Numeric fields are turned into strings with + "".
            List<V3_0SnapshotInfo> snapShot = CacheQueryUtils.getAllSnapshots();
            List<HttpShareContentModel.UserDefinedBean.ScenesBean> allInfos = new ArrayList<>();

            if (!CommonUtils.isEmptyList(snapShot)) {
                for (V3_0SnapshotInfo info : snapShot) {
                    // Rooms match by splitting the room id list and stripping every non-digit
                    // from each entry, so "[3,12]" matches roomId "3" and roomId "12".
                    if (isBoundToRoom(info.getRoomIDs(), roomId)) {
                        HttpShareContentModel.UserDefinedBean.ScenesBean sceneInfo = new HttpShareContentModel.UserDefinedBean.ScenesBean();
                        sceneInfo.setPIndex(info.getIconID() + "");
                        sceneInfo.setSceneId(info.getSnapShortID() + "");
                        sceneInfo.setSceneName(info.getName());
                        sceneInfo.setRoomName(roomName);
                        sceneInfo.setSceneType(String.valueOf(info.getType()));
                        allInfos.add(sceneInfo);
                    }
                }
            }

            return allInfos;
        }

        /**
         * The comparison is by string after digits are stripped, so an entry "03" does not match
         * roomId "3", while " 12" matches "12". A null or empty id list gives false.
         */
        private static boolean isBoundToRoom(String roomIDs, String roomId) {
            String[] ids = CommonUtils.splitArrayString(roomIDs);
            if (ids != null) {
                for (String id : ids) {
                    if (RegexUtils.removeNonDigits(id).equals(roomId)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Takes snapshots of type 0 from the cache, skips ids 0 and 1, and labels each bean with
         * the fixed name AppConstants.DeviceStrings.DEVICE_NAME instead of a room name.
         */
        public static List<HttpShareContentModel.UserDefinedBean.ScenesBean> buildDefaultScenes() {

            List<HttpShareContentModel.UserDefinedBean.ScenesBean> defaultScenes = new ArrayList<>();
            List<V3_0SnapshotInfo> snapShot = WGCacheManager.getInstance().getSnapshortInfoByType(0);

            if (!CommonUtils.isEmptyList(snapShot)) {

                for (V3_0SnapshotInfo info : snapShot) {

                    if (!String.valueOf(info.getSnapShortID()).equals("0") && !String.valueOf(info.getSnapShortID()).equals("1")) {
                        HttpShareContentModel.UserDefinedBean.ScenesBean sceneInfo = new HttpShareContentModel.UserDefinedBean.ScenesBean();
                        sceneInfo.setSceneName(info.getName());
                        sceneInfo.setSceneId(info.getSnapShortID() + "");
                        sceneInfo.setPIndex(info.getIconID() + "");
                        sceneInfo.setRoomName(AppConstants.DeviceStrings.DEVICE_NAME);
                        sceneInfo.setSceneType(String.valueOf(info.getType()));
                        defaultScenes.add(sceneInfo);
                    }

                }
            }
            return defaultScenes;
        }

        /**
         * Uses the same type-0 query and the same id filter as buildDefaultScenes, but returns the
         * snapshot objects themselves instead of share beans.
         */
        public static List<V3_0SnapshotInfo> getDefaultSnapshots() {

            List<V3_0SnapshotInfo> defaultScenes = new ArrayList<>();
            List<V3_0SnapshotInfo> snapShot = WGCacheManager.getInstance().getSnapshortInfoByType(0);

            if (!CommonUtils.isEmptyList(snapShot)) {

                for (V3_0SnapshotInfo info : snapShot) {

                    if (!String.valueOf(info.getSnapShortID()).equals("0") && !String.valueOf(info.getSnapShortID()).equals("1")) {
                        defaultScenes.add(info);
                    }

                }
            }

            return defaultScenes;
        }

        /**
         * Queries room 0's snapshots and keeps those of type 1. Unlike getTypedSnapshots, it keeps
         * ids 0 and 1.
         */
        public static List<V3_0SnapshotInfo> getTypeOneSnapshots() {

            List<V3_0SnapshotInfo>  defaultScenes = new ArrayList<>();
            List<V3_0SnapshotInfo> snapShot = WGCacheManager.getInstance().getSnapshortInfo(Integer.valueOf(0));

            if (!CommonUtils.isEmptyList(snapShot)) {

                for (V3_0SnapshotInfo info : snapShot) {

                    if (String.valueOf(info.getType()).equals("1")) {
                        defaultScenes.add(info);
                    }
                }
            }
            return defaultScenes;
        }

        public static V3_0SnapshotInfo getSnapshotInfo(String snapshotId) {

            return WGCacheManager.getInstance().getSnapshortInfoById(Integer.valueOf(snapshotId));

        }
    }


    public static class CommonUtils {

        /**
         * Returns false only when the stored area value is exactly "1". With no area stored,
         * getServerAreaValue returns null, equals throws a NullPointerException, and the catch
         * makes the result true.
         */
        public static boolean isNotChinaServer() {

            boolean isYES = true;

            try {

                String serverValue = getServerAreaValue();

                if (serverValue.equals("1")) {
                    isYES = false;
                } else {
                    isYES = true;
                }

            } catch (Exception ex) {
                isYES = true;
            }

            return isYES;
        }

        /**
         * Compares only the language code of the default locale with Locale.CHINESE's "zh", so any
         * "zh" locale, whatever its region, counts as Chinese.
         */
        public static boolean isNonChineseLocale() {

            String oldLanguage = Locale.getDefault().getLanguage().toString();
            String newLanguage = String.valueOf(Locale.CHINESE.getLanguage());

            return !oldLanguage.equals(newLanguage);

        }

        public static String getUserPicPath() {

            HttpLoginSuccess httpLoginSuccess = getLoginUser();

            if (httpLoginSuccess != null) {
                // The stored picture path is taken as relative to the external storage root. With
                // no logged-in user, dalletraDir is returned.
                return Environment.getExternalStorageDirectory() + "/" + httpLoginSuccess.getUser_pic();
            } else {
                return dalletraDir;
            }

        }

        /**
         * Counts bytes, not characters: "ab中" gives 5 (1 + 1 + 3). Values that isEmptyValue treats
         * as empty give 0, including the literal "null", which would otherwise encode to 4 bytes.
         * If UTF-8 were unsupported, the char count would be used instead.
         */
        public static int getUtf8Length(final String theString) {

            int utf8Length = 0;

            if (!isEmptyValue(theString)) {

                try {
                    utf8Length = theString.getBytes("utf-8").length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    utf8Length = theString.length();
                }
            }
            return utf8Length;
        }

        public static Object parseJsonToObject(final Object jsonData, final Class objectClass) {

            Object convertedObject = null;

            if (jsonData != null) {

                JSONObject jsonObject = null;
                Gson gson = null;
                try {
                    // jsonData is read through toString(), so both strings and org.json objects
                    // are accepted. Gson then maps the normalised object text onto objectClass.
                    jsonObject = new JSONObject(jsonData.toString());
                    gson = new Gson();
                    convertedObject = gson.fromJson(jsonObject.toString(), objectClass);

                } catch (Exception ex) {

                    try {
                        JSONArray jsonArray = new JSONArray(jsonData.toString());
                        // If jsonData parses as an array instead, each element is converted to
                        // objectClass, and a List comes back instead of a single object.
                        convertedObject = parseJsonArray(objectClass, jsonArray);
                    } catch (Exception e) {

                    }

                }
            }

            return convertedObject;
        }

        /**
         * Removes every bracket and splits on commas: "[1,2]" gives ["1","2"]. Spaces are kept, so
         * "[1, 2]" gives ["1"," 2"]. "[]" gives one empty string rather than an empty array, and
         * null or "" gives null.
         */
        public static String[] splitArrayString(String arrayString) {

            String[] stringArray = null;

            if (arrayString != null && arrayString.length() > 0) {

                if (arrayString.contains("[")) {
                    arrayString = arrayString.replace("[", "");
                }

                if (arrayString.contains("]")) {
                    arrayString = arrayString.replace("]", "");
                }

                stringArray = arrayString.split(",");
            }

            return stringArray;
        }

        /**
         * Each key maps to null, and duplicate keys collapse into one entry. A null or empty array
         * gives a null map, not an empty one.
         */
        public static Map<String, String> buildMapFromKeys(final String[] keys) {
            Map<String, String> keyValues = new HashMap<>();

            if (keys != null && keys.length > 0) {
                for (int i = 0; i < keys.length; i++) {
                    keyValues.put(keys[i], null);
                }
            } else {
                keyValues = null;
            }
            return keyValues;
        }

        /**
         * Besides null and "", the literal strings "null" and "NULL" and a single space count as
         * empty. Two spaces or "Null" do not.
         */
        public static boolean isEmptyValue(final Object val) {
            return (val == null || val.toString().length() <= 0 || val.toString().equals("null") || val.toString().equals("NULL") || val.toString().equals("") || val.toString().equals(" "));
        }

        public static boolean isEmptyList(final List objs) {
            return objs == null || objs.size() <= 0;
        }

        public static boolean isEmptySet(final Set keys) {
            return keys == null || keys.size() <= 0;
        }

        public static boolean isEmptyMap(final Map keys) {
            return keys == null || keys.size() <= 0;
        }

        /**
         * True for a null or zero-length array, or as soon as one element is empty by
         * isEmptyValue. The loop stops at the first such element.
         */
        public static boolean hasEmptyElement(final Object[] inputs) {
            boolean isEmptyElement = false;
            if (inputs != null && inputs.length > 0 && inputs.toString().length() > 0) {
                for (int i = 0; i < inputs.length; i++) {
                    if (isEmptyValue(inputs[i])) {
                        isEmptyElement = true;
                        break;
                    }
                }
            } else {
                isEmptyElement = true;
            }

            return isEmptyElement;

        }


        /**
         * Each element goes through parseJsonToObject, so a nested array becomes a nested List,
         * and an element that parses as neither becomes a null entry. A null or empty array gives
         * null rather than an empty list, and a JSONException drops everything built so far and
         * returns null.
         */
        public static List parseJsonArray(final Class clazz, final JSONArray jsonArray) {

            List dataList = null;

            if (jsonArray != null && jsonArray.length() > 0) {
                try {
                    dataList = new ArrayList();
                    for (int k = 0; k < jsonArray.length(); k++) {
                        Object objectItem = parseJsonToObject(jsonArray.get(k), clazz);
                        dataList.add(objectItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dataList = null;
                }

            }
            return dataList;
        }

        /**
         * Copies every top-level key of toJsonObject(clazz) into map: JSONArray values are stored
         * as arrays, and anything else is read with getJSONObject. A key whose value is not an
         * object throws JSONException, which is printed, and the loop moves on to the next key.
         */
        public static void fillJsonMap(final Class clazz, final Map<String, Object> map) {
            JSONObject dataObject = toJsonObject(clazz);

            Iterator<String> keys = dataObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {

                    if (dataObject.get(key) instanceof JSONArray) {
                        map.put(key, dataObject.getJSONArray(key));
                    } else {
                        map.put(key, dataObject.getJSONObject(key));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * 解析为列表，并通过回调返回以主键为键的映射
         */
        public static List parseJsonListWithKey(final String primaryKey, final Class clazz, final Object jsonData, final DataCallback dataCallback) {

            // jsonData is serialised with fastjson and reparsed as an org.json array, so it must
            // serialise to a JSON array. Each element is converted twice, once for the list and
            // once for the map, so the two hold separate instances. Map keys are String.valueOf of
            // each element's primaryKey field, and on a duplicate key the later element wins.
            // dataCallback must be non-null when jsonData is non-null. It runs once, on the
            // calling thread, before the list is returned.
            List dataList = null;

            if (jsonData != null) {
                try {
                    JSONArray jsonArray = new JSONArray(JSON.toJSONString(jsonData));
                    Map<String, Object> jsonMap = new HashMap<>();

                    List<JSONArray> listDta = Arrays.asList(jsonArray);
                    dataList = new ArrayList();
                    for (int k = 0; k < jsonArray.length(); k++) {
                        Object objectItem = parseJsonToObject(jsonArray.get(k), clazz);
                        dataList.add(objectItem);
                        // If an element lacks primaryKey, get throws JSONException. The method
                        // then returns null and the callback is never called.
                        jsonMap.put(String.valueOf(jsonArray.getJSONObject(k).get(primaryKey)), parseJsonToObject(jsonArray.get(k), clazz));
                    }

                    dataCallback.onGetData(jsonMap);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dataList = null;
                }

            }
            return dataList;
        }

        /**
         * Gson serialises pojo, and org.json parses the text back. A result that is not a JSON
         * object makes the JSONException path return null.
         */
        public static JSONObject toJsonObject(final Object pojo) {
            JSONObject jsonObject = null;
            try {
                Gson myGson = new Gson();
                jsonObject = new JSONObject(myGson.toJson(pojo));
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = null;
            }

            return jsonObject;
        }

        public static int bitAnd(final int a, final int b) {
            return a & b;
        }

        public static int bitXor(final int a, final int b) {
            return a ^ b;
        }

        /**
         * Parses decimal as a signed long: "255" gives "ff", and "-1" gives "ffffffffffffffff"
         * because Long.toHexString prints the two's-complement bits. Null or unparseable input
         * gives null.
         */
        public static String toHexLong(final String decimal) {

            String hex = null;

            try {

                hex = Long.toHexString(Long.valueOf(decimal));

            } catch (Exception ex) {

                hex = null;
            }

            return hex;
        }

        public static int bitOr(final int a, final int b) {
            return a | b;
        }

        /**
         * @param activity
         * @description 获取应用签名
         */
        public static void logAppSignature(final Activity activity) {
            try {
                // Reads the signatures of the package name written here, not one taken from the
                // activity. Each signature's toCharsString output is appended, and the result is
                // logged at error level. Any failure is logged, not thrown.
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                        "cn.jalvirex.dalletra3g",
                        PackageManager.GET_SIGNATURES);
                StringBuilder builder = new StringBuilder();
                for (Signature signature : packageInfo.signatures) {
                    builder.append(signature.toCharsString());
                }
                Log.e("获取应用签名", "cn.jalvirex.dalletra3g" + "__" + builder.toString());

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("获取应用签名", "异常" + "__" + ex);
            }
        }

        /**
         * PNG is lossless, so Android ignores the quality argument of 100. When shouldPartial is
         * true, the bitmap is recycled after compression, and the caller must not draw or reuse it
         * afterwards. The bytes come from the stream, so recycling does not affect them.
         */
        public static byte[] bitmapToPngBytes(final Bitmap bitmap, final boolean shouldPartial) {

            ByteArrayOutputStream compressedStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, compressedStream);

            if (shouldPartial) {
                bitmap.recycle();
            }
            byte[] result = compressedStream.toByteArray();

            try {
                compressedStream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return result;
        }

        /**
         * Fills with '0' up to length. When suffix is true the zeros go before the value, and when
         * it is false they go after it: ("7", 3, true) gives "007" and ("7", 3, false) gives
         * "700". A null value pads from "", so ("" or null, 3) gives "000". A value already at
         * least length long gives a negative strLen, the loop is skipped, and the value comes back
         * unchanged.
         */
        public static String padString(final String inputVlue, final int length, final boolean suffix) {

            String strValue = inputVlue;
            String strFormat = "";

            if (strValue == null) {
                strValue = "";
            }

            int strLen = length - strValue.length();
            StringBuffer sb = new StringBuffer();

            try {
                for (int i = 0; i < strLen; i++) {
                    sb.append("0");
                }

                if (suffix) {
                    strFormat = sb.append(strValue).toString();
                } else {
                    strFormat = sb.insert(0, strValue).toString();
                }

            } catch (Exception ex) {
                strFormat = strValue;
            }

            return strFormat;
        }

        /**
         * Keeps the first count characters when fromStart is true and the last count otherwise:
         * ("abcdef", 2, false) gives "ef". A null value, or one no longer than count, is returned
         * as it is.
         */
        public static String truncateString(final String originalValue, final int count, final boolean fromStart) {

            String newString = originalValue;

            if (originalValue != null && String.valueOf(originalValue).length() > count) {

                if (fromStart) {
                    newString = originalValue.substring(0, count);
                } else {
                    newString = originalValue.substring(originalValue.length() - count, originalValue.length());
                }
            }

            return newString;
        }

        /**
         * Drops as many leading characters as pattern has, without checking that source starts
         * with pattern: ("abc123", "xyz") gives "123". When pattern is longer than source, or
         * either is null, the exception is swallowed and source is returned.
         */
        public static String removePrefix(final String source, final String pattern) {

            String newSource = source;

            try {
                newSource = source.substring(pattern.length());
            } catch (Exception ex) {

            }

            return newSource;
        }

        /**
         * fastjson serialises the list, and org.json reparses the text. A JSONException is printed
         * and gives null.
         */
        public static JSONArray toJsonArray(final List myList) {

            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(JSON.toJSONString(myList));
            } catch (JSONException e) {
                e.printStackTrace();
                jsonArray = null;
            }
            return jsonArray;

        }

        /**
         * Reads the JSON that saveLoginUser writes under the same key. An empty-looking stored
         * value gives null instead of an empty user.
         */
        public static HttpLoginSuccess getLoginUser() {

            String loginUserInfo = AppState.getKeyValueStore().getString("dalletra_user_info");

            return isEmptyValue(loginUserInfo) ? null : JsonUtils.fromJson(loginUserInfo, HttpLoginSuccess.class);
        }

        public static void saveLoginUser(final HttpLoginSuccess loginUser) {
            AppState.getKeyValueStore().putString("dalletra_user_info", JsonUtils.toJson(loginUser));
        }

        /**
         * Checks only that a stored area object exists, not that it contains a value key.
         */
        public static boolean hasServerArea() {
            return AppState.getKeyValueStore().getJsonObject("dalletra_server_area_key_jsonbject") != null;
        }

        /**
         * Name and value are stored together in one JSON object under one key. A failed put is
         * only printed, and the object is stored anyway.
         */
        public static void saveServerArea(final String areaName, final String areaValue) {

            JSONObject serverAreaJsonObject = new JSONObject();

            try {
                serverAreaJsonObject.put("dalletra_server_key_jsonbject_name_of_server", areaName);
                serverAreaJsonObject.put("dalletra_server_key_jsonbject_value_of_server", areaValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AppState.getKeyValueStore().putJsonObject("dalletra_server_area_key_jsonbject", serverAreaJsonObject);
        }

        /**
         * Null when nothing is stored. When the value key is missing, getString throws a
         * JSONException that is printed, and null is returned.
         */
        public static String getServerAreaValue() {

            JSONObject serverAreaJsonObject = AppState.getKeyValueStore().getJsonObject("dalletra_server_area_key_jsonbject");
            String serverAreaValue = null;

            try {
                serverAreaValue = serverAreaJsonObject == null ? null : serverAreaJsonObject.getString("dalletra_server_key_jsonbject_value_of_server");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return serverAreaValue;
        }

        /**
         * As a side effect, when no value is stored it saves the China server name with value "1"
         * and returns that name. Values "1" to "4" map to string resources, any other value gives
         * null, and any exception, such as a null activity, also gives null.
         */
        public static String getServerAreaName(final Activity shareActivity) {

            String serverAreaName;
            String serverAreaValue;

            try {

                if (isEmptyValue(getServerAreaValue())) {
                    saveServerArea(shareActivity.getString(R.string.china_server_name), "1");
                    serverAreaName = shareActivity.getString(R.string.china_server_name);
                } else {

                    serverAreaValue = getServerAreaValue();
                    switch (serverAreaValue) {

                        case "1":
                            serverAreaName = shareActivity.getString(R.string.china_server_name);
                            break;

                        case "2":
                            serverAreaName = shareActivity.getString(R.string.asia_server_name);
                            break;

                        case "3":
                            serverAreaName = shareActivity.getString(R.string.north_america_server_name);
                            break;

                        case "4":
                            serverAreaName = shareActivity.getString(R.string.north_europe_server_name);
                            break;

                        default:
                            serverAreaName = null;
                            break;
                    }

                }

            } catch (Exception ex) {
                serverAreaName = null;
            }

            return serverAreaName;
        }

        /**
         * Strips one trailing slash, maps the host through ConfigStore.getProbeHost, then resolves
         * the address and probes it with a 2000 ms timeout. The call blocks and uses the network,
         * so on Android it must run off the main thread. Lookup and probe exceptions are rethrown
         * to the caller rather than turned into false; a plain unreachable host returns false.
         */
        public static boolean isHostReachable(String serverHostname) throws Exception {

            boolean isReachable;

            if (serverHostname != null && serverHostname.endsWith("/")) {
                serverHostname = serverHostname.substring(0, serverHostname.length() - 1);
            }

            try {
                InetAddress remoteHost = InetAddress.getByName(ConfigStore.getProbeHost(serverHostname));
                isReachable = remoteHost.isReachable(2000);
            } catch (Exception ex) {
                isReachable = false;
                throw (ex);
            }

            return isReachable;
        }

        /**
         * 一个线程在 obj 上等待后回调 onWaited，另一个线程持有 obj 的锁时回调 onNotified
         */
        public static void runWithWaitNotify(final Object obj, final WaitCallback waitCallback) {

            // Both threads lock the monitor of obj, and which one gets it first is not fixed by
            // start order. The waiter releases the lock inside wait() and calls onWaited only
            // after some code calls obj.notify() or notifyAll() while holding the lock. onNotified
            // runs with that lock held, so it can make that call. An interrupt prints the stack
            // trace and skips onWaited.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    synchronized (obj) {
                        try {
                            obj.wait();
                            waitCallback.onWaited(obj);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }.start();

            new Thread() {
                @Override
                public void run() {
                    super.run();
                    synchronized (obj) {
                        // While onNotified runs, the waiting thread cannot resume even if
                        // notified, because it must first get back the lock that this thread
                        // holds.
                        waitCallback.onNotified(obj);
                    }
                }
            }.start();

        }

    }

}
