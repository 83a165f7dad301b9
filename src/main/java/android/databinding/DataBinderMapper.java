/*
 * Maps layout resource IDs and layout tag strings to the binding classes for those layouts, and
 * maps small integer ids back to names. getDataBinder takes the root view of an inflated layout
 * plus that layout's ID and hands both to the matching binding class's static bind method,
 * returning null for an ID it does not list. getLayoutId turns a tag of the form "layout/<layout
 * name>_0" into the R.layout ID by switching on the string's hash and confirming with equals,
 * returning 0 when nothing matches. Both switches list the same 66 layouts, so any nonzero result
 * of getLayoutId is accepted by getDataBinder. convertBrIdToString reads the fixed name table in
 * InnerBrLookup, and the class keeps no instance state, so calls need no particular order.
 */
package android.databinding;

import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.AccountFragBinding;
import com.elsatix.carunion.databinding.AddressFragBinding;
import com.elsatix.carunion.databinding.BannerFragBinding;
import com.elsatix.carunion.databinding.BindFragBinding;
import com.elsatix.carunion.databinding.BindListFragBinding;
import com.elsatix.carunion.databinding.BrandFragBinding;
import com.elsatix.carunion.databinding.CarInfoFragBinding;
import com.elsatix.carunion.databinding.CarListFragBinding;
import com.elsatix.carunion.databinding.CartFragBinding;
import com.elsatix.carunion.databinding.CheckFragBinding;
import com.elsatix.carunion.databinding.ControlFragBinding;
import com.elsatix.carunion.databinding.DetailAddressFragBinding;
import com.elsatix.carunion.databinding.DialogProductFragBinding;
import com.elsatix.carunion.databinding.FavFragBinding;
import com.elsatix.carunion.databinding.GPSFragBinding;
import com.elsatix.carunion.databinding.GoodsDetailFragBinding;
import com.elsatix.carunion.databinding.GoodsSpecFragBinding;
import com.elsatix.carunion.databinding.GoodsSpecificationFragBinding;
import com.elsatix.carunion.databinding.GoodsTopFragBinding;
import com.elsatix.carunion.databinding.H5FragBinding;
import com.elsatix.carunion.databinding.HistoryFragBinding;
import com.elsatix.carunion.databinding.HomeFragBinding;
import com.elsatix.carunion.databinding.HomeItemBottomAdFragBinding;
import com.elsatix.carunion.databinding.HomeItemFragBinding;
import com.elsatix.carunion.databinding.IdeaFragBinding;
import com.elsatix.carunion.databinding.InfoFragBinding;
import com.elsatix.carunion.databinding.ItemAccountFragBinding;
import com.elsatix.carunion.databinding.ItemAccountGridFragBinding;
import com.elsatix.carunion.databinding.ItemAccountOrderFragBinding;
import com.elsatix.carunion.databinding.ItemAddressFragBinding;
import com.elsatix.carunion.databinding.ItemBindAudiFragBinding;
import com.elsatix.carunion.databinding.ItemBindModelFragBinding;
import com.elsatix.carunion.databinding.ItemCarFragBinding;
import com.elsatix.carunion.databinding.ItemCartFragBinding;
import com.elsatix.carunion.databinding.ItemFavFragBinding;
import com.elsatix.carunion.databinding.ItemGoodsAddressFragBinding;
import com.elsatix.carunion.databinding.ItemHotGoodsFragBinding;
import com.elsatix.carunion.databinding.ItemNotificationFragBinding;
import com.elsatix.carunion.databinding.ItemOrderFragBinding;
import com.elsatix.carunion.databinding.ItemOrderGoodsFragBinding;
import com.elsatix.carunion.databinding.ItemOrderInfoFragBinding;
import com.elsatix.carunion.databinding.ItemOrderPriceFragBinding;
import com.elsatix.carunion.databinding.ItemOrderTitleFragBinding;
import com.elsatix.carunion.databinding.ItemPayFragBinding;
import com.elsatix.carunion.databinding.ItemPresentFragBinding;
import com.elsatix.carunion.databinding.ItemPresentRecordFragBinding;
import com.elsatix.carunion.databinding.ItemRequirementFragBinding;
import com.elsatix.carunion.databinding.ItemShoppingRecordFragBinding;
import com.elsatix.carunion.databinding.ItemSignRecordFragBinding;
import com.elsatix.carunion.databinding.ItemStoreFragBinding;
import com.elsatix.carunion.databinding.LoginFragBinding;
import com.elsatix.carunion.databinding.MallFragBinding;
import com.elsatix.carunion.databinding.MemberFragBinding;
import com.elsatix.carunion.databinding.MessageListBinding;
import com.elsatix.carunion.databinding.OrderDetailFragBinding;
import com.elsatix.carunion.databinding.OrderListFragBinding;
import com.elsatix.carunion.databinding.PresentFragBinding;
import com.elsatix.carunion.databinding.RegionFragBinding;
import com.elsatix.carunion.databinding.RegisterFragBinding;
import com.elsatix.carunion.databinding.RequirementFragBinding;
import com.elsatix.carunion.databinding.RequirementListFragBinding;
import com.elsatix.carunion.databinding.ResetFragBinding;
import com.elsatix.carunion.databinding.ServiceCenterFragBinding;
import com.elsatix.carunion.databinding.StoreFragBinding;
import com.elsatix.carunion.databinding.StoreGpsFragBinding;
import com.elsatix.carunion.databinding.TitleBarBinding;

/**
 * Package-private and stateless: every method works only from its arguments and static constants.
 * Adding a layout means adding a case to both getDataBinder and getLayoutId, plus a hash case
 * whose value is exactly the tag's hashCode.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so code elsewhere that reads
   * it gets the value 15 inlined.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * Nothing to initialise, so every instance behaves the same as any other.
   */
  public DataBinderMapper() {
  }
  /**
   * The view must be the root of a layout inflated from layoutId; the bindingComponent is passed
   * through unchanged to bind. Binding class names do not always follow layout names, so look up
   * the case rather than guessing. For example, R.layout.fragment_add_car yields a
   * CarInfoFragBinding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A switch on an int needs constant case labels, so this compiles only while the R.layout
    // fields are compile-time constants. Each case returns at once, so no case falls through into
    // the next.
    switch(layoutId) {
      case  R.layout.dialog_product_sku:
        return DialogProductFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_account:
        return AccountFragBinding.bind(view, bindingComponent);
      // The layout name and the binding class name differ here: fragment_add_car binds through
      // CarInfoFragBinding.
      case  R.layout.fragment_add_car:
        return CarInfoFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_address:
        return AddressFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_bind:
        return BindFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_bind_list:
        return BindListFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_brand:
        return BrandFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_car_list:
        return CarListFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_cart:
        return CartFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_check:
        return CheckFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_control:
        return ControlFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_detail_address:
        return DetailAddressFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_favorite:
        return FavFragBinding.bind(view, bindingComponent);
      // fragment_g binds through GPSFragBinding.
      case  R.layout.fragment_g:
        return GPSFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_good_detail:
        return GoodsDetailFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_h5:
        return H5FragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_history:
        return HistoryFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_home:
        return HomeFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_idea:
        return IdeaFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_info:
        return InfoFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_login:
        return LoginFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_mall:
        return MallFragBinding.bind(view, bindingComponent);
      // fragment_mall_gps binds through StoreGpsFragBinding, while fragment_mall and
      // fragment_store below each have their own binding classes.
      case  R.layout.fragment_mall_gps:
        return StoreGpsFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_member:
        return MemberFragBinding.bind(view, bindingComponent);
      // One of two bindings here without the Frag suffix in its class name; title_bar at the end
      // is the other.
      case  R.layout.fragment_message:
        return MessageListBinding.bind(view, bindingComponent);
      case  R.layout.fragment_order_detail:
        return OrderDetailFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_order_list:
        return OrderListFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_present:
        return PresentFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_region:
        return RegionFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_regist:
        return RegisterFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_requirement:
        return RequirementFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_requirement_list:
        return RequirementListFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_reset:
        return ResetFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_service_center:
        return ServiceCenterFragBinding.bind(view, bindingComponent);
      case  R.layout.fragment_store:
        return StoreFragBinding.bind(view, bindingComponent);
      case  R.layout.item_account_grid:
        return ItemAccountGridFragBinding.bind(view, bindingComponent);
      case  R.layout.item_account_order:
        return ItemAccountOrderFragBinding.bind(view, bindingComponent);
      // item_account_top binds through ItemAccountFragBinding, not a class named after "top".
      case  R.layout.item_account_top:
        return ItemAccountFragBinding.bind(view, bindingComponent);
      case  R.layout.item_address:
        return ItemAddressFragBinding.bind(view, bindingComponent);
      case  R.layout.item_bind_audi:
        return ItemBindAudiFragBinding.bind(view, bindingComponent);
      case  R.layout.item_bind_model:
        return ItemBindModelFragBinding.bind(view, bindingComponent);
      case  R.layout.item_car:
        return ItemCarFragBinding.bind(view, bindingComponent);
      case  R.layout.item_cart:
        return ItemCartFragBinding.bind(view, bindingComponent);
      case  R.layout.item_fav:
        return ItemFavFragBinding.bind(view, bindingComponent);
      case  R.layout.item_goods_address:
        return ItemGoodsAddressFragBinding.bind(view, bindingComponent);
      // From here, several item layouts bind through classes with unrelated names: item_goods_top
      // to GoodsTopFragBinding, item_home_ad to BannerFragBinding, item_home_top_bottom to
      // HomeItemFragBinding.
      case  R.layout.item_goods_top:
        return GoodsTopFragBinding.bind(view, bindingComponent);
      case  R.layout.item_home_ad:
        return BannerFragBinding.bind(view, bindingComponent);
      case  R.layout.item_home_bottom_ad:
        return HomeItemBottomAdFragBinding.bind(view, bindingComponent);
      case  R.layout.item_home_top_bottom:
        return HomeItemFragBinding.bind(view, bindingComponent);
      case  R.layout.item_hot_good:
        return ItemHotGoodsFragBinding.bind(view, bindingComponent);
      case  R.layout.item_notification_list:
        return ItemNotificationFragBinding.bind(view, bindingComponent);
      case  R.layout.item_order:
        return ItemOrderFragBinding.bind(view, bindingComponent);
      case  R.layout.item_order_goods:
        return ItemOrderGoodsFragBinding.bind(view, bindingComponent);
      case  R.layout.item_order_info:
        return ItemOrderInfoFragBinding.bind(view, bindingComponent);
      // item_order_pay binds through ItemPayFragBinding.
      case  R.layout.item_order_pay:
        return ItemPayFragBinding.bind(view, bindingComponent);
      case  R.layout.item_order_price:
        return ItemOrderPriceFragBinding.bind(view, bindingComponent);
      case  R.layout.item_order_title:
        return ItemOrderTitleFragBinding.bind(view, bindingComponent);
      case  R.layout.item_present:
        return ItemPresentFragBinding.bind(view, bindingComponent);
      // The three *_credit layouts (present, shopping, sign) each bind through a
      // *RecordFragBinding class.
      case  R.layout.item_present_credit:
        return ItemPresentRecordFragBinding.bind(view, bindingComponent);
      case  R.layout.item_requirement_list:
        return ItemRequirementFragBinding.bind(view, bindingComponent);
      case  R.layout.item_shopping_credit:
        return ItemShoppingRecordFragBinding.bind(view, bindingComponent);
      case  R.layout.item_sign_credit:
        return ItemSignRecordFragBinding.bind(view, bindingComponent);
      // item_spec and item_specification are separate layouts with separate binding classes,
      // GoodsSpecFragBinding and GoodsSpecificationFragBinding.
      case  R.layout.item_spec:
        return GoodsSpecFragBinding.bind(view, bindingComponent);
      case  R.layout.item_specification:
        return GoodsSpecificationFragBinding.bind(view, bindingComponent);
      case  R.layout.item_store:
        return ItemStoreFragBinding.bind(view, bindingComponent);
      case  R.layout.title_bar:
        return TitleBarBinding.bind(view, bindingComponent);
    }
    // Reached for any ID not listed above, including 0, the value getLayoutId returns for an
    // unknown tag. Callers must be ready for null.
    return null;
  }
  /**
   * Returns null for every input: none of the layouts is mapped for binding from several root
   * views. A caller passing an array of views therefore never gets a binding back.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Converts a root view's tag such as "layout/item_cart_0" into R.layout.item_cart. Matching is
   * exact and case-sensitive, so "layout/item_cart_1" or "Layout/item_cart_0" returns 0. 0 is this
   * method's "no match" value.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null tag would throw a NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and switched on as an int, which avoids comparing the tag with all
    // 66 strings. Because different strings can share a hash, each case still confirms with equals
    // before returning.
    final int code = tag.hashCode();
    // Case labels run in ascending numeric order. Java requires distinct labels, so their order
    // has no effect on the result. Each label must equal String.hashCode of its tag exactly; if a
    // label is wrong, the equals check is never reached and the method returns 0.
    switch(code) {
      // Every case follows this pattern: the hash selects one candidate tag, equals confirms it,
      // and a match returns the layout ID.
      case -1959800188: {
        if(tag.equals("layout/fragment_car_list_0")) {
          return R.layout.fragment_car_list;
        }
        // A string whose hash collides with a listed tag but whose text differs fails equals. It
        // leaves the switch here and ends at the final return of 0, not in another case.
        break;
      }
      case -1774739944: {
        if(tag.equals("layout/item_cart_0")) {
          return R.layout.item_cart;
        }
        break;
      }
      case -1744369244: {
        if(tag.equals("layout/fragment_control_0")) {
          return R.layout.fragment_control;
        }
        break;
      }
      case -1677193304: {
        if(tag.equals("layout/fragment_h5_0")) {
          return R.layout.fragment_h5;
        }
        break;
      }
      case -1621042709: {
        if(tag.equals("layout/item_store_0")) {
          return R.layout.item_store;
        }
        break;
      }
      case -1608246256: {
        if(tag.equals("layout/item_account_grid_0")) {
          return R.layout.item_account_grid;
        }
        break;
      }
      case -1363097339: {
        if(tag.equals("layout/item_present_0")) {
          return R.layout.item_present;
        }
        break;
      }
      case -1303224333: {
        if(tag.equals("layout/item_spec_0")) {
          return R.layout.item_spec;
        }
        break;
      }
      case -1293281128: {
        if(tag.equals("layout/fragment_bind_0")) {
          return R.layout.fragment_bind;
        }
        break;
      }
      case -1271905605: {
        if(tag.equals("layout/fragment_cart_0")) {
          return R.layout.fragment_cart;
        }
        break;
      }
      case -1191048498: {
        if(tag.equals("layout/fragment_brand_0")) {
          return R.layout.fragment_brand;
        }
        break;
      }
      case -1131734766: {
        if(tag.equals("layout/item_requirement_list_0")) {
          return R.layout.item_requirement_list;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1097765678: {
        if(tag.equals("layout/fragment_idea_0")) {
          return R.layout.fragment_idea;
        }
        break;
      }
      case -1088487223: {
        if(tag.equals("layout/fragment_info_0")) {
          return R.layout.fragment_info;
        }
        break;
      }
      case -1071972543: {
        if(tag.equals("layout/item_order_pay_0")) {
          return R.layout.item_order_pay;
        }
        break;
      }
      case -1041621721: {
        if(tag.equals("layout/item_hot_good_0")) {
          return R.layout.item_hot_good;
        }
        break;
      }
      case -1021083331: {
        if(tag.equals("layout/fragment_add_car_0")) {
          return R.layout.fragment_add_car;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return R.layout.fragment_login;
        }
        break;
      }
      case -985800529: {
        if(tag.equals("layout/fragment_mall_0")) {
          return R.layout.fragment_mall;
        }
        break;
      }
      case -954422113: {
        if(tag.equals("layout/item_bind_model_0")) {
          return R.layout.item_bind_model;
        }
        break;
      }
      case -943881960: {
        if(tag.equals("layout/item_order_0")) {
          return R.layout.item_order;
        }
        break;
      }
      case -838302710: {
        if(tag.equals("layout/fragment_requirement_0")) {
          return R.layout.fragment_requirement;
        }
        break;
      }
      case -746839378: {
        if(tag.equals("layout/fragment_g_0")) {
          return R.layout.fragment_g;
        }
        break;
      }
      case -591251051: {
        if(tag.equals("layout/item_goods_address_0")) {
          return R.layout.item_goods_address;
        }
        break;
      }
      case -586463217: {
        if(tag.equals("layout/fragment_check_0")) {
          return R.layout.fragment_check;
        }
        break;
      }
      case -474745221: {
        if(tag.equals("layout/fragment_address_0")) {
          return R.layout.fragment_address;
        }
        break;
      }
      case -318529860: {
        if(tag.equals("layout/item_notification_list_0")) {
          return R.layout.item_notification_list;
        }
        break;
      }
      case -231699818: {
        if(tag.equals("layout/fragment_reset_0")) {
          return R.layout.fragment_reset;
        }
        break;
      }
      case -211421849: {
        if(tag.equals("layout/fragment_bind_list_0")) {
          return R.layout.fragment_bind_list;
        }
        break;
      }
      case -73590024: {
        if(tag.equals("layout/title_bar_0")) {
          return R.layout.title_bar;
        }
        break;
      }
      case -44660859: {
        if(tag.equals("layout/item_sign_credit_0")) {
          return R.layout.item_sign_credit;
        }
        break;
      }
      case -11572747: {
        if(tag.equals("layout/item_present_credit_0")) {
          return R.layout.item_present_credit;
        }
        break;
      }
      case 106441457: {
        if(tag.equals("layout/item_order_title_0")) {
          return R.layout.item_order_title;
        }
        break;
      }
      case 189500422: {
        if(tag.equals("layout/item_account_order_0")) {
          return R.layout.item_account_order;
        }
        break;
      }
      case 191375834: {
        if(tag.equals("layout/fragment_good_detail_0")) {
          return R.layout.fragment_good_detail;
        }
        break;
      }
      case 323943557: {
        if(tag.equals("layout/item_bind_audi_0")) {
          return R.layout.item_bind_audi;
        }
        break;
      }
      case 376215323: {
        if(tag.equals("layout/fragment_history_0")) {
          return R.layout.fragment_history;
        }
        break;
      }
      case 408680589: {
        if(tag.equals("layout/item_specification_0")) {
          return R.layout.item_specification;
        }
        break;
      }
      case 433390078: {
        if(tag.equals("layout/item_address_0")) {
          return R.layout.item_address;
        }
        break;
      }
      case 761609034: {
        if(tag.equals("layout/fragment_order_list_0")) {
          return R.layout.fragment_order_list;
        }
        break;
      }
      case 939642103: {
        if(tag.equals("layout/item_order_info_0")) {
          return R.layout.item_order_info;
        }
        break;
      }
      // These two neighbouring labels belong to tags of equal length that differ only in "on"
      // versus "st" near the end. With String.hashCode's powers of 31, the gap is 4·31³ + 6·31² =
      // 119164 + 5766 = 124930, which is exactly 1067376401 − 1067251471.
      case 1067251471: {
        if(tag.equals("layout/fragment_region_0")) {
          return R.layout.fragment_region;
        }
        break;
      }
      case 1067376401: {
        if(tag.equals("layout/fragment_regist_0")) {
          return R.layout.fragment_regist;
        }
        break;
      }
      case 1068422669: {
        if(tag.equals("layout/item_account_top_0")) {
          return R.layout.item_account_top;
        }
        break;
      }
      case 1076601562: {
        if(tag.equals("layout/fragment_mall_gps_0")) {
          return R.layout.fragment_mall_gps;
        }
        break;
      }
      case 1081919912: {
        if(tag.equals("layout/fragment_store_0")) {
          return R.layout.fragment_store;
        }
        break;
      }
      case 1088290124: {
        if(tag.equals("layout/dialog_product_sku_0")) {
          return R.layout.dialog_product_sku;
        }
        break;
      }
      case 1098629538: {
        if(tag.equals("layout/item_order_price_0")) {
          return R.layout.item_order_price;
        }
        break;
      }
      case 1108150581: {
        if(tag.equals("layout/fragment_member_0")) {
          return R.layout.fragment_member;
        }
        break;
      }
      case 1118648948: {
        if(tag.equals("layout/fragment_account_0")) {
          return R.layout.fragment_account;
        }
        break;
      }
      case 1189675614: {
        if(tag.equals("layout/item_car_0")) {
          return R.layout.item_car;
        }
        break;
      }
      case 1192450021: {
        if(tag.equals("layout/item_fav_0")) {
          return R.layout.item_fav;
        }
        break;
      }
      case 1460653949: {
        if(tag.equals("layout/fragment_order_detail_0")) {
          return R.layout.fragment_order_detail;
        }
        break;
      }
      case 1480704929: {
        if(tag.equals("layout/fragment_detail_address_0")) {
          return R.layout.fragment_detail_address;
        }
        break;
      }
      case 1505665486: {
        if(tag.equals("layout/fragment_message_0")) {
          return R.layout.fragment_message;
        }
        break;
      }
      case 1613880631: {
        if(tag.equals("layout/fragment_favorite_0")) {
          return R.layout.fragment_favorite;
        }
        break;
      }
      case 1620727919: {
        if(tag.equals("layout/item_order_goods_0")) {
          return R.layout.item_order_goods;
        }
        break;
      }
      case 1676483021: {
        if(tag.equals("layout/item_home_ad_0")) {
          return R.layout.item_home_ad;
        }
        break;
      }
      case 1749910198: {
        if(tag.equals("layout/item_goods_top_0")) {
          return R.layout.item_goods_top;
        }
        break;
      }
      case 1909542842: {
        if(tag.equals("layout/item_shopping_credit_0")) {
          return R.layout.item_shopping_credit;
        }
        break;
      }
      case 1947918645: {
        if(tag.equals("layout/fragment_requirement_list_0")) {
          return R.layout.fragment_requirement_list;
        }
        break;
      }
      case 2023734658: {
        if(tag.equals("layout/fragment_present_0")) {
          return R.layout.fragment_present;
        }
        break;
      }
      case 2027654095: {
        if(tag.equals("layout/item_home_bottom_ad_0")) {
          return R.layout.item_home_bottom_ad;
        }
        break;
      }
      case 2029380730: {
        if(tag.equals("layout/fragment_service_center_0")) {
          return R.layout.fragment_service_center;
        }
        break;
      }
      case 2056559743: {
        if(tag.equals("layout/item_home_top_bottom_0")) {
          return R.layout.item_home_top_bottom;
        }
        break;
      }
    }
    // Reached when no label matched the hash, or when a hash matched but equals failed. Passing
    // this 0 to getDataBinder yields null.
    return 0;
  }
  /**
   * Returns the name stored at position id in InnerBrLookup.sKeys, or null when id is outside the
   * table. With the 16 names shown, id 0 gives "_all", id 2 gives "car", and ids 16 and -1 give
   * null.
   */
  String convertBrIdToString(int id) {
    // The range check comes before indexing so that a bad id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. Reading sKeys.length here is also what first initialises
    // InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A static nested holder class: Java initialises it, and so builds the array, only on the first
   * access to sKeys, not when DataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Position in this array is the id that convertBrIdToString receives. The names are in
     * alphabetical order after "_all" at index 0, and inserting a name moves every later name to a
     * new index.
     */
    static String[] sKeys = new String[]{
      "_all",
      "address",
      "car",
      "carDetail",
      "dateUtil",
      "location",
      "mhCarAudi",
      "mhCarModel",
      "notification",
      "present",
      "presentRecord",
      "requirement",
      "shoppingRecord",
      "signRecord",
      "status",
      "viewModel"};
  }
}
