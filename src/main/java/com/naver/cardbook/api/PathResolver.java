/*
 * Maps card-book URLs to localhost or file paths, chosen by two shared static settings.
 */
package com.naver.cardbook.api;

public class PathResolver
{
  public static boolean useLocalServer = false;
  public static String basePath;

  // relative paths point either to the local server or to the base path
  private static String resolvePath(String url, String scheme, int port) {
    // Drops as many leading characters as the scheme has, without checking that they match it.
    String path = url.substring(scheme.length());
    if (path.startsWith("..")) {
      if (useLocalServer)
        path = path.replace("..", getLocalhostUrl(port));
      else {
        path = path.replace("../", "/" + basePath);
      }
    }
    else if ((path.startsWith("rtsp") == true) && (path.indexOf("rtsp/") > -1)) {
      path = path.replace("rtsp", "rtsp:");
    }

    return path;
  }

  public static String resolveVideoUrl(String videoSource, int port) {
    return resolvePath(videoSource, "video://", port);
  }

  public static String getCardsRootUrl(int port) {
    return (useLocalServer) ? getLocalhostUrl(port) + "/cards_a/" : "file://" + basePath + "cards_a/";
  }

  public static String getLocalhostUrl(int port) {
    return "http://localhost:" + port;
  }
}
