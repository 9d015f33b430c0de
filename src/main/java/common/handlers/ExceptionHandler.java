/*
 * Reports an error by printing it to standard output, logging it at error level through the
 * supplied Logger, and sending a text to Telegram through a TelegramHelper built in the
 * constructor. Each Handle overload builds its own text and passes it to SendTelegramMessage,
 * which shortens long texts and only logs a failed send.
 */
package common.handlers;

import common.enums.SmtpServer;
import common.helpers.TelegramHelper;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Logger;

public class ExceptionHandler {

    private TelegramHelper telegramHelper;
    private String appName;
    private Logger logger;

    public ExceptionHandler(String appName, Logger logger, SmtpServer smtpServer) {
        this.appName = appName;
        this.logger = logger;
        this.telegramHelper = new TelegramHelper(this.appName,this.logger);
    }

    public void Handle(String message, Throwable e) {
        System.out.println(message);
        System.out.println(e.toString());

        logger.error(message, e);
        // Logs the full stack trace as a separate entry, in addition to the entry above.
        logger.error(ExceptionUtils.getStackTrace(e));

        SendTelegramMessage(message + "\r\n" + e.toString() + "\r\n" + e.getMessage());
    }

    public void Handle(Throwable e) {
        System.out.println(e.toString());

        logger.error(e);
        logger.error(ExceptionUtils.getStackTrace(e));

        // getMessage can be null, so it falls back to toString.
        SendTelegramMessage(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    public void Handle(String message) {
        System.out.println(message);

        logger.error(message);

        SendTelegramMessage(message);
    }


    private void SendTelegramMessage(String message) {
        try {
            // Keeps only the first 4000 characters, so a 4500-character text is sent as characters
            // 0 to 3999.
            if (message.length() > 4000)
                message = message.substring(0, 4000);

            telegramHelper.SendMessage(message);
        } catch (Throwable ex) {
            logger.error(ex);
        }
    }
}
