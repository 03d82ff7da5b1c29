/*
 * Shows the permissions this app declares in a scrolling list, each with a plain-language reason.
 * onCreate styles the window, inflates the layout through data binding and hands
 * getPermissionList's result to a PermissionAdapter. An empty-state view appears when the adapter
 * reports no items. getPermissionList filters a fixed catalogue of permissions down to the ones
 * the app's own package requests, and merges entries that share a group label into one row. The
 * close button finishes the activity.
 */
package com.galretra.mapsubway.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galretra.mapsubway.R;
import com.galretra.mapsubway.databinding.ActivityPermissionsBinding;

import model.PermissionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 权限
public class PermissionsActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate once the layout is set, so it is null before onCreate runs.
     */
    public ActivityPermissionsBinding binding;

    /**
     * Launches this screen with a bare Intent that carries no extras; the activity reads no input
     * from it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PermissionsActivity.class);
        context.startActivity(starter);
    }

    /**
     * LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content draw under the status bar, and
     * LIGHT_STATUS_BAR switches the status bar icons to a dark tint for light backgrounds.
     */
    public void setupWindow() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // A transparent status bar colour only takes effect when the window draws system bar
        // backgrounds, so this flag is added before setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Each catalogue entry pairs a display group label with a permission name and a description.
     * Several entries share a label, such as the two calendar entries, and those entries are
     * merged into one row below.
     */
    public final ArrayList<PermissionInfo> getPermissionList() {
        List<PermissionInfo> list = new ArrayList<PermissionInfo>();
        list.add(new PermissionInfo("日历权限", Manifest.permission.WRITE_CALENDAR,
                "当你写入日程，但不可读取时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("日历权限", Manifest.permission.READ_CALENDAR,
                "当你允许程序读取日程信息时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("相机权限", Manifest.permission.CAMERA,
                "当你允许访问摄像头拍照、录像、扫描、上传图片时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通讯录权限", "android.permission.CONTACTS",
                "当你允许应用访问联系人通讯录信息时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通讯录权限", Manifest.permission.READ_CONTACTS,
                "当你允许应用读取联系人时需要设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通讯录权限", Manifest.permission.WRITE_CONTACTS,
                "当你写入联系人，但不可读取时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("位置权限", Manifest.permission.ACCESS_FINE_LOCATION,
                "当你通过GPS芯片接收卫星的定位信息，定位精度达10米以内时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("位置权限", Manifest.permission.ACCESS_COARSE_LOCATION,
                "当你通过WiFi或移动基站的方式获取用户错略的经纬度信息，定位精度大概误差在30~1500米时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("麦克风权限", Manifest.permission.RECORD_AUDIO,
                "当你录制声音通过手机或耳机的麦克时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("电话权限", Manifest.permission.READ_PHONE_STATE,
                "当你访问电话状态时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("电话权限", Manifest.permission.CALL_PHONE,
                "当你允许程序从非系统拨号器里输入电话号码时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通话记录", Manifest.permission.READ_CALL_LOG,
                "当你读取通话记录时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("通话记录", Manifest.permission.WRITE_CALL_LOG,
                "当你允许程序写入（但是不能读）用户的联系人数据时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("语音邮件", Manifest.permission.ADD_VOICEMAIL,
                "当你允许一个应用程序添加语音邮件系统时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("视频服务", Manifest.permission.USE_SIP,
                "当你允许程序使用SIP视频服务时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("电话权限", Manifest.permission.PROCESS_OUTGOING_CALLS,
                "当你允许程序监视，修改或放弃播出电话时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("传感器权限", Manifest.permission.BODY_SENSORS,
                "当你允许应用程序访问数据从传感器的用户使用 衡量他/她的体内正在发生什么,比如心率，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", Manifest.permission.SEND_SMS,
                "当你发送短信时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", Manifest.permission.RECEIVE_SMS,
                "当你接收短信时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", Manifest.permission.READ_SMS,
                "当你读取短信内容时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", Manifest.permission.RECEIVE_WAP_PUSH,
                "接收WAP PUSH信息时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("短信权限", Manifest.permission.RECEIVE_MMS,
                "当你接收彩信时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("存储权限", Manifest.permission.READ_EXTERNAL_STORAGE,
                "当你程序可以读取设备外部存储空间（内置SDcard和外置SDCard）的文件时需设置此权限，关闭后您将无法使用该功能"));
        list.add(new PermissionInfo("存储权限", Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "当你允许程序写入外部存储，如SD卡上写文件，需设置此权限，关闭后您将无法使用该功能"));

        // 检查权限是否需要，没有的权限移除
        Map<String, PermissionInfo> permissionMaps = new HashMap<>();
        PackageInfo packageInfo = null;
        try {
            // GET_PERMISSIONS is the flag that makes the returned PackageInfo carry the
            // requestedPermissions array.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            String[] requiredPermissions = packageInfo.requestedPermissions;
            // Matching follows the order in which the package lists its requested permissions. For
            // example, if WRITE_CALENDAR comes before READ_CALENDAR, the calendar row starts with
            // the write description, then a newline, then the read description.
            for (String requiredPermission : requiredPermissions) {
                for (PermissionInfo permission : list) {
                    if (!TextUtils.isEmpty(requiredPermission) && requiredPermission.equals(permission.getPermission())) {
                        String group = permission.getGroup();
                        if (permissionMaps.containsKey(group)) {
                            PermissionInfo value = permissionMaps.get(group);
                            if (value != null) {
                                // The first catalogue object for a group is stored directly, so
                                // this appends onto that catalogue entry itself. The put then
                                // stores the same reference again.
                                value.setDescription(String.format("%s\n%s", value.getDescription(), permission.getDescription()));
                                permissionMaps.put(group, value);
                            }
                        } else {
                            permissionMaps.put(group, permission);
                        }
                        // Stops scanning the catalogue once the requested permission has matched
                        // an entry, so each requested permission contributes at most once.
                        break;
                    }
                }
            }
            // Row order comes from HashMap iteration over the group labels, not from the catalogue
            // order or the manifest order.
            ArrayList<PermissionInfo> infos = new ArrayList<>();
            Set<String> keys = permissionMaps.keySet();
            for (String key : keys) {
                infos.add(permissionMaps.get(key));
            }
            return infos;
        }
        // Reached only when the package lookup failed, in which case the caller receives null
        // rather than an empty list.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are applied before the content view is set.
        setupWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions);

        binding.close.setOnClickListener(this::onCloseClick);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getPermissionList returns null here when the package lookup fails.
        PermissionAdapter adapter = new PermissionAdapter(this, getPermissionList());

        binding.recyclerView.setAdapter(adapter);
        // The empty view is only ever made visible here, because the list is built once in
        // onCreate and nothing hides the view later.
        if (adapter.getItemCount() <= 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wired to the close view in onCreate.
     */
    private void onCloseClick(View v) {
        finish();
    }
}
