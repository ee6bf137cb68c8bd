/*
 * Registers four fragment destinations of the hw_run route group into a map supplied by the
 * caller, keyed by route path, so a router can find the fragment class for a path. Entries are
 * added only when loadInto runs, and no state is kept in this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.ZySpecialFragment;
import com.zm.sport_zy.fragment.ZySportFxFragment;
import com.zm.sport_zy.fragment.ZySportZbFragment;
import com.zm.sport_zy.fragment.ZyTargetStepFragment;

import java.util.Map;

public class ARouter$$Group$$hw_run implements IRouteGroup {
  /**
   * Each put replaces any entry already stored under the same path, and each key here repeats the
   * path passed to build.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All four entries share the same trailing arguments; only the path and the fragment class
    // differ.
    atlas.put("/hw_run/zy_target_step", RouteMeta.build(RouteType.FRAGMENT, ZyTargetStepFragment.class, "/hw_run/zy_target_step", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/zy_zfyl_special", RouteMeta.build(RouteType.FRAGMENT, ZySpecialFragment.class, "/hw_run/zy_zfyl_special", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/zy_zfyl_sport_fx", RouteMeta.build(RouteType.FRAGMENT, ZySportFxFragment.class, "/hw_run/zy_zfyl_sport_fx", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/zy_zfyl_sport_zb", RouteMeta.build(RouteType.FRAGMENT, ZySportZbFragment.class, "/hw_run/zy_zfyl_sport_zb", "hw_run", null, -1, Integer.MIN_VALUE));
  }
}
