/*
 * Turns layout ids and root-view tags into binding objects for eleven item layouts, and converts
 * tag strings and variable ids back to layout ids and names. getDataBinder first maps an incoming
 * layout id to a local code 1–11 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the expected "layout/<name>_0" string before constructing the matching Impl class.
 * getLayoutId and convertBrIdToString read two tables, InnerLayoutIdLookup and InnerBrLookup, that
 * are built on first use. The static lookup, the switch and the tag table must list the same
 * layouts: an id that is in the lookup but has no switch case falls through to the final return
 * null.
 */
package com.braberia.word;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.databinding.ItemCourseFileBindingImpl;
import com.braberia.word.databinding.ItemHomeArticleBindingImpl;
import com.braberia.word.databinding.ItemHomeBasisBindingImpl;
import com.braberia.word.databinding.ItemHomeHotBindingImpl;
import com.braberia.word.databinding.ItemHomeTypeBindingImpl;
import com.braberia.word.databinding.ItemMineBindingImpl;
import com.braberia.word.databinding.ItemPayFragmentBindingImpl;
import com.braberia.word.databinding.ItemSplashBindingImpl;
import com.braberia.word.databinding.ItemVerticalBindingImpl;
import com.braberia.word.databinding.ItemVideoBindingImpl;
import com.braberia.word.databinding.ItemViewpagerTempBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout id is not handled here.
   */
  private static final int LAYOUT_ITEMCOURSEFILE = 1;

  private static final int LAYOUT_ITEMHOMEARTICLE = 2;

  private static final int LAYOUT_ITEMHOMEBASIS = 3;

  private static final int LAYOUT_ITEMHOMEHOT = 4;

  private static final int LAYOUT_ITEMHOMETYPE = 5;

  private static final int LAYOUT_ITEMMINE = 6;

  private static final int LAYOUT_ITEMPAYFRAGMENT = 7;

  private static final int LAYOUT_ITEMSPLASH = 8;

  private static final int LAYOUT_ITEMVERTICAL = 9;

  private static final int LAYOUT_ITEMVIDEO = 10;

  private static final int LAYOUT_ITEMVIEWPAGERTEMP = 11;

  /**
   * Keys are layout ids and values are the local codes above; the initial capacity of 11 equals
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_file, LAYOUT_ITEMCOURSEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_article, LAYOUT_ITEMHOMEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_basis, LAYOUT_ITEMHOMEBASIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot, LAYOUT_ITEMHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type, LAYOUT_ITEMHOMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_fragment, LAYOUT_ITEMPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash, LAYOUT_ITEMSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical, LAYOUT_ITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_temp, LAYOUT_ITEMVIEWPAGERTEMP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0, skips the whole block and ends at return null. A known id such as
    // R.layout.item_mine yields 6 and selects the LAYOUT_ITEMMINE case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is an error rather than a null result, because without a tag the view cannot
      // be checked against the expected layout tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCOURSEFILE: {
          // Calling equals on the literal means a tag of any other value or type, including a
          // non-String, fails and throws below with the received tag in the message. Every case
          // follows this pattern.
          if ("layout/item_course_file_0".equals(tag)) {
            return new ItemCourseFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEARTICLE: {
          if ("layout/item_home_article_0".equals(tag)) {
            return new ItemHomeArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBASIS: {
          if ("layout/item_home_basis_0".equals(tag)) {
            return new ItemHomeBasisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_basis is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOT: {
          if ("layout/item_home_hot_0".equals(tag)) {
            return new ItemHomeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETYPE: {
          if ("layout/item_home_type_0".equals(tag)) {
            return new ItemHomeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYFRAGMENT: {
          if ("layout/item_pay_fragment_0".equals(tag)) {
            return new ItemPayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASH: {
          if ("layout/item_splash_0".equals(tag)) {
            return new ItemSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICAL: {
          if ("layout/item_vertical_0".equals(tag)) {
            return new ItemVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERTEMP: {
          if ("layout/item_viewpager_temp_0".equals(tag)) {
            return new ItemViewpagerTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager_temp is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For any layout id, known or not, the method ends by
      // returning null unless this check throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag not in the table. For example,
    // "layout/item_video_0" returns R.layout.item_video and "layout/item_video_1" returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 3 gives "docData" while 8 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call holding one new instance of the library's base-adapters
    // mapper; capacity 1 fits that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Under Java class-initialisation rules, this nested holder's table is built only when
   * convertBrIdToString first touches it. Its entries must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amountItem");
      sKeys.put(2, "content");
      sKeys.put(3, "docData");
      sKeys.put(4, "imageRes");
      sKeys.put(5, "itemData");
      sKeys.put(6, "splash");
      sKeys.put(7, "videoItem");
    }
  }

  /**
   * Inverse of the switch's tag checks, also built on first use. Keys must equal those tag strings
   * exactly, because getLayoutId does an exact HashMap lookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/item_course_file_0", com.braberia.word.R.layout.item_course_file);
      sKeys.put("layout/item_home_article_0", com.braberia.word.R.layout.item_home_article);
      sKeys.put("layout/item_home_basis_0", com.braberia.word.R.layout.item_home_basis);
      sKeys.put("layout/item_home_hot_0", com.braberia.word.R.layout.item_home_hot);
      sKeys.put("layout/item_home_type_0", com.braberia.word.R.layout.item_home_type);
      sKeys.put("layout/item_mine_0", com.braberia.word.R.layout.item_mine);
      sKeys.put("layout/item_pay_fragment_0", com.braberia.word.R.layout.item_pay_fragment);
      sKeys.put("layout/item_splash_0", com.braberia.word.R.layout.item_splash);
      sKeys.put("layout/item_vertical_0", com.braberia.word.R.layout.item_vertical);
      sKeys.put("layout/item_video_0", com.braberia.word.R.layout.item_video);
      sKeys.put("layout/item_viewpager_temp_0", com.braberia.word.R.layout.item_viewpager_temp);
    }
  }
}
