// Stands in for the OSP class org.opensourcephysics.tools.ResourceLoader: it keeps the search paths.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>(), appletSearchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }
}
