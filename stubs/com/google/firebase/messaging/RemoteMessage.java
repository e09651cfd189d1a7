// Stand-in for the Firebase push message: sender, data and notification as given to the public
// constructors (null data reads as an empty map, null localization args as an empty array).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data == null ? Collections.<String, String>emptyMap() : new HashMap<>(data);
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String[] bodyLocalizationArgs;

        public Notification(String title, String body, String[] bodyLocalizationArgs) {
            this.title = title;
            this.body = body;
            this.bodyLocalizationArgs =
                    bodyLocalizationArgs == null ? new String[0] : bodyLocalizationArgs;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String[] getBodyLocalizationArgs() {
            return bodyLocalizationArgs;
        }
    }
}
