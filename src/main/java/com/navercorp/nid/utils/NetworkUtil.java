/*
 * Keeps one static Context that callers set through setContext, plus an enum of network kinds.
 * Each kind pairs a readable label with two integer codes, a connectivity type and a network
 * capability, and several kinds carry -1 in one of the two.
 */
package com.navercorp.nid.utils;

import android.content.Context;

public class NetworkUtil {
   /**
    * Static, so the last Context passed to setContext is shared by every caller; it stays null
    * until then.
    */
   private static Context context;

   public NetworkUtil() {
   }

   public static void setContext(Context c) {
      context = c;
   }

   public static enum NetworkType {
      BLUETOOTH("Bluetooth", 7, 2),
      DUMMY("Dummy", 8, -1),
      ETHERNET("Ethernet", 9, 3),
      CELLULAR("Mobile", 0, 0),
      DIAL_UP("Dial-Up Hotspot", 4, -1),
      HIPRI("High Priority Network", 5, -1),
      MMS("Multimedia Message Service", 2, -1),
      SUPL("Secure User Plane Location", 3, -1),
      VPN("Virtual Private Network", 17, 4),
      WIFI("Wi-Fi", 1, 1),
      WIMAX("WIMAX", 6, -1),
      WIFI_AWARE("Neighbor Awareness Network", -1, 5),
      LOWPAN("Low-Power Personal Area", -1, 6);

      final String description;
      /**
       * Enum order does not follow these codes, so read a code through its getter rather than
       * through ordinal().
       */
      final int connectivityType;
      final int networkCapability;

      private NetworkType(String desc, int connType, int netCapability) {
         this.description = desc;
         this.connectivityType = connType;
         this.networkCapability = netCapability;
      }

      public int getConnectivityType() {
         return this.connectivityType;
      }

      public String getDescription() {
         return this.description;
      }

      public int getNetworkCapability() {
         return this.networkCapability;
      }
   }
}
