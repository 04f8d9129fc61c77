/*
 * Turns Xiaomi push SDK callbacks into app behaviour. When registration succeeds, the device id is
 * set as the alias through MiPushRegister. Failed registrations and failed alias or topic commands
 * are sent to ErrorReport together with the device id. A tapped notification opens a screen chosen
 * by its "type" extra: a web page, the main screen, or a stock detail view.
 */
package com.caltafen.android.service.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.WebviewActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.library.utils.device.DeviceInfo;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;
import java.util.Map;

public class MiMessageReceiver extends PushMessageReceiver {
    /**
     * Values compared against the notification's "type" extra to choose the screen to open.
     */
    public static final String TYPE_HGT = "hugutong";
    public static final String TYPE_ZDF = "zhangdiefu";
    public static final String TYPE_STOCK_LIST = "stock_list";
    public static final String TYPE_STOCK_DETIAL = "stock_detail";

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // A result code of 0 means success. Failures are reported only for set-alias,
        // subscribe-topic and unset-alias, and any other failed command is dropped without a
        // report.
        if (message.getResultCode() != 0L) {
            String command = message.getCommand();
            String Info = "device id : " + DeviceInfo.getDeviceId(context) + "," + message.toString();
            if ("set-alias".equals(command)) {
                ErrorReport.reportException(new Exception("Xiaomi set alias failed"), Info);
            } else if ("subscribe-topic".equals(command)) {
                ErrorReport.reportException(new Exception("Xiaomi subscribe topic failed"), Info);
            } else if ("unset-alias".equals(command)) {
                ErrorReport.reportException(new Exception("Xiaomi unset alias failed"), Info);
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Map<String, String> pushMap = message.getExtra();
        String jsonObj = pushMap.get("type");
        // Every clicked message must carry a "type" extra, because equals is called on it. The
        // TYPE_HGT and TYPE_ZDF branches behave identically, and a type matching no constant
        // starts nothing.
        if (jsonObj.equals(TYPE_HGT)) {
            String url = pushMap.get("url");
            String title = pushMap.get("title");
            Intent intent = new Intent(context, WebviewActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("PUSH_ACTIVITY", true);
            context.startActivity(intent);
        } else if (jsonObj.equals(TYPE_ZDF)) {
            String url = pushMap.get("url");
            String title = pushMap.get("title");
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("PUSH_ACTIVITY", true);
            context.startActivity(intent);
        } else if (jsonObj.equals(TYPE_STOCK_LIST)) {
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity to the front and finishes the activities
            // above it, instead of stacking a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("foragname", "3");
            Log.e("TYPE_STOCK_LIST","TYPE_STOCK_LIST");
            context.startActivity(intent);
        } else if (jsonObj.equals(TYPE_STOCK_DETIAL)) {
            Intent intent = new Intent(context, StockDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String id = pushMap.get("id");
            String title = pushMap.get("title");

            // id and title are parallel comma-separated lists. For example, id "A1,B2" with title
            // "Alpha,Beta" yields two stocks, A1/Alpha and B2/Beta. title must have at least as
            // many entries as id, and any extra titles are ignored.
            String[] ids = id.split(",");
            String[] titles = title.split(",");

            ArrayList<StockBase> stockList = new ArrayList<>();
            int i_stock = 0;
            for (i_stock = 0; i_stock < ids.length; i_stock++) {
                StockBase oneStock = new StockBase();
                oneStock.code = ids[i_stock];
                oneStock.name = titles[i_stock];
                stockList.add(oneStock);
            }
            intent.putExtra("STOCK_LIST", stockList);
            // Index 0 selects the first stock in the list.
            intent.putExtra("STOCK_INDEX", 0);
            intent.putExtra("PUSH_ACTIVITY", true);
            context.startActivity(intent);
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        long resultCode = message.getResultCode();
        if (resultCode == 0L) {
            // Sets the alias only after registration succeeds, since the SDK needs a registered
            // client.
            MiPushRegister.setUserIdAsAlias();
        } else {
            String Info = "device id : " + DeviceInfo.getDeviceId(context) + "," + message.toString();
            ErrorReport.reportException(new Exception("Xiaomi push register failed"), Info);
        }
    }

}
