/*
 * Checks whether an instrument is connected and sends the user to the total-station or RTK
 * connection screen. When nothing is connected, isDeviceConnectSelectDialog shows a two-item
 * chooser, saves the chosen index as the last device type and opens the matching screen; when
 * connected it returns true, and startDeviceConnected then opens the screen for the current device
 * type. Both screens are started by class-name strings from the top activity.
 */
package com.solravo.surveyor.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.surveyor.util.dialog.CustomRecycleDialog;
import com.solravo.surveyorBase.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceConnectUtil {
    /**
     * 如果没有连接仪器，则会提示 出是否 连接仪器的方法
     */
    public static boolean isDeviceConnectSelectDialog(Context context){
        //判断仪器是否连接,没有则提醒连接
        if(!Device.getInstance().isDeviceConnected()){
            // The list order sets the indexes: 0 is total station and 1 is RTK, matching the case
            // labels below.
            List<String> stringListDevice = new ArrayList<>();
            stringListDevice.add(context.getString(R.string.total_station));
            stringListDevice.add(context.getString(R.string.rtk));

            CustomRecycleDialog.showDialog(context,
                    R.string.choose_instrument_type,
                    stringListDevice,
                    PreferencesUtil.getLastConnectDeviceType(),
                    false,
                    (itemIndex, itemName) -> {
                        // The index is saved before navigating, so the next chooser preselects it
                        // through getLastConnectDeviceType.
                        PreferencesUtil.putPreference(ConstUtils.preferConst.lastConnectDeviceType,itemIndex);
                        switch (itemIndex){
                            case ConstUtils.consIndexVariate.lastConnectDeviceIndex:
                                startConnectTSNewActivity();
                                break;
                            case ConstUtils.consIndexVariate.moveMethodRTKIndex:
                                startConnectRtkNewActivity();
                                break;
                            default:
                                break;
                        }
                    }
            );
            // The chooser works asynchronously, so false only means no device was connected when
            // called; the user's pick is handled later in the callback.
            return false;
        }else {
            return true;
        }
    }

    public static void startDeviceConnected(Context context){
        //判断仪器是否连接,没有则提醒连接
        if(DeviceConnectUtil.isDeviceConnectSelectDialog(context)){
            //跳转类型
            if(Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS){
                startConnectTSNewActivity();
            }else{
                startConnectRtkNewActivity();
            }
        }
    }

    private static void startConnectTSNewActivity(){
        Intent intent = new Intent();
        // The package and class are plain strings, so renaming or moving the activity is not
        // caught at compile time.
        intent.setClassName("com.example.surveyor","com.solravo.surveyor.activity.ConnectTSNewActivity");
        // Starts from the top activity rather than from any caller's context.
        ActivityUtils.getTopActivity().startActivity(intent);
    }
    private static void startConnectRtkNewActivity(){
        Intent intent = new Intent();
        intent.setClassName("com.example.surveyor","com.solravo.surveyor.activity.ConnectRtkNewActivity");
        ActivityUtils.getTopActivity().startActivity(intent);
    }
}
