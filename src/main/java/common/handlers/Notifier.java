/*
 * Sends a plain notification text to Telegram through a TelegramHelper created with only the app
 * name, printing send failures instead of throwing them.
 */
package common.handlers;

import common.enums.SmtpServer;
import common.helpers.TelegramHelper;

public class Notifier {

    private TelegramHelper telegramHelper;
    private String appName;

    public Notifier(String appName, String channelName, SmtpServer smtpServer) {
        this.appName = appName;
        this.telegramHelper = new TelegramHelper(this.appName);
    }

    public void notifyAll(String message){
        notifyByMessenger(message);
    }

    private void notifyByMessenger(String message) {
        try {
            telegramHelper.SendMessage(message);
        } catch (Throwable ex) {
            System.out.println(ex.getMessage());
        }
    }
}
