/*
 * Starts a configured service with the caller's package name, the message as messageID and a fixed
 * type extra, logging any failure instead of rethrowing it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class StatisticSender {
    private final static String TYPE = "type";

    public void sendMessage(Context context, String statMessage) {
        try {
            Intent service = new Intent();
            service.setAction(ConfigManager.getInstance().getServiceAction(context));
            // Setting the package as well as the action restricts delivery to that one package.
            service.setPackage(ConfigManager.getInstance().getServicePackage(context));
            service.putExtra("appPackage", context.getPackageName());
            service.putExtra("messageID", statMessage);
            service.putExtra(TYPE, 12312);
            context.startService(service);
        } catch (Exception e) {
            Logger.log("statisticMessage--Exception" + e.getMessage());
        }
    }
}
