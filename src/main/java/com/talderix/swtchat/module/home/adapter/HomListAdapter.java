/*
 * Binds a home feed of mixed rows in a RecyclerView: a full-width image banner header, a rotating
 * banner of hot users, and user cards. The constructor picks one of two sets of card layouts from
 * the cached user's VIP flag and the device manufacturer. bindUserItem repeats that same test to
 * size the avatar, cover and video views to match. convert sends each HomeItem, by its item type,
 * to one of three bind methods, which attach handlers that open profiles, chat sessions, popups or
 * routes. Greeting state lives on each AdItem and is refreshed through markGreeted, while the
 * listener receives greet and chat events.
 */
package com.talderix.swtchat.module.home.adapter;

import utils.DisplayUtil;

import popup.PopupView;

import image.ImageLoader;
import utils.DimenUtil;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.db.RealmManager;
import app.db.UserCacheManager;
import app.live.LiveRoomInfo;
import app.live.AdItem;
import model.BannerItem;
import model.ImageItem;

import com.baseutils.baselibs.utils.PropertiesUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.utils.ToastUtils;
import com.netease.nim.demo.session.SessionHelper;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.UserTag;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.home.HomeListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import io.realm.Realm;

import java.util.List;

import feed.HomeItem;

import router.RouterHelper;

import base.App;

import analytics.AnalyticsUtil;
import tools.DeviceUtil;

import com.talderix.swtchat.Navigator;

/**
 * Item type 0 is the image banner header, type 4 is the hot-user banner, and other types are user
 * cards; for a card, the item's source value, not its item type, decides which extras are shown.
 */
public class HomListAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {
   /**
    * Receives greet and chat events; every call site checks it for null first, so the adapter
    * works without one.
    */
   public HomeListener listener;
   /**
    * Holds the most recently built greet popup so the content's confirm button can dismiss it;
    * each showGreetDialog call replaces the reference.
    */
   public PopupView greetDialog;
   /**
    * Holds the most recently built verify popup for the same dismiss purpose; each
    * showFaceVerifyPopup call replaces it.
    */
   public PopupView faceDialog;
   /**
    * Id of the user on the hot-user banner's current page, read by the chat button at tap time
    * rather than at bind time.
    */
   public String currentAccount;
   /**
    * Copied from the cached user's room in the constructor; it stays 0 when there is no cached
    * user or no room.
    */
   public int configValue;
   /**
    * VIP flag read once at construction, so a later VIP change only affects a new adapter; the
    * large layout needs this flag and the manufacturer test together.
    */
   public final boolean useLargeLayout;

   @Override
   public void onViewAttachedToWindow(BaseViewHolder holder) { super.onViewAttachedToWindow(holder); }

   public HomListAdapter(List<HomeItem> data) {
      super(data);
      useLargeLayout = UserCacheManager.getInstance().isVip();
      // The large card layout needs both the VIP flag and a manufacturer other than the one named
      // here; bindUserItem repeats this two-part test and the two must stay identical, or cards
      // are sized for the wrong layout.
      if (useLargeLayout && !"vivo".equalsIgnoreCase(DeviceUtil.getManufacturer())) {
         // VIP 大图布局
         addItemType(0, R.layout.header_friend_list_banner_image);
         addItemType(1, R.layout.list_item_friend_2);
         addItemType(2, R.layout.list_item_friend_2);
         // Only types 0 to 3 get a layout in this branch; type 4 is registered only in the normal
         // branch.
         addItemType(3, R.layout.list_item_friend_2);
      }else {
         // 普通布局
         addItemType(0, R.layout.header_friend_list_banner_image);
         addItemType(1, R.layout.list_item_friend_1);
         addItemType(2, R.layout.list_item_friend_1);
         addItemType(3, R.layout.list_item_friend_1);
         addItemType(4, R.layout.list_item_friend_hot);
      }

      LiveRoomInfo account = UserCacheManager.getInstance().getUser();
      if(account!=null && account.getRoom()!=null) configValue = account.getRoom().getConfigValue();
   }

   @Override
   public void convert(BaseViewHolder helper, HomeItem item) {
      // Types 0 and 4 are banners; any other item type is bound as a user card from item.user,
      // with item.source as its mode.
      switch (item.getItemType()) {
         case 0:
            bindImageBanner(helper, item.imageBanners);
            // In a staggered grid the header must span every column; with any other layout manager
            // the params are left untouched.
            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams){
               StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
               sglp.setFullSpan(true);
            }
            break;
         case 4:
            bindBanner(helper, item.hotUsers);
            break ;
         default:
            bindUserItem(helper, item.user, item.source);
            break;
      }
   }

   /**
    * Builds the solid rounded rectangle drawn behind each user tag, filled with the given color.
    */
   public GradientDrawable createTagBackground(int color) {
      float radius = DisplayUtil.dp2px(mContext, 10) ;
      GradientDrawable background = new GradientDrawable();
      background.setShape(GradientDrawable.RECTANGLE);
      background.setGradientType(GradientDrawable.RECTANGLE);
      // The eight values are the x and y radii of the four corners, all set to the same 10dp.
      background.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,radius,radius});
      background.setColor(color);
      return background;
   }

   /**
    * Fills one user card. type is the item's source: 1 enables the icon strip, the empty-video tag
    * rule and the first-greet dialog, 3 fills the info line, and other values use the simpler
    * greet handling. Views are reset on each bind because holders are recycled.
    */
   public final void  bindUserItem(BaseViewHolder helper, AdItem item, int type) {
      helper.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void  onClick(View v) {
            openProfile(item);
         }
      });
      TextView age = helper.getView(R.id.tv_age);
      Drawable drawableMale = ContextCompat.getDrawable(mContext, R.drawable.ic_sex_male);
      if (drawableMale != null) {
         // 这一步必须要做,否则不会显示.
         drawableMale.setBounds(0, 0, DisplayUtil.dp2px(mContext, 11), DisplayUtil.dp2px(mContext, 11));
      }
      Drawable drawableFemale = ContextCompat.getDrawable(mContext, R.drawable.ic_sex_female);
      if (drawableFemale != null) {
         // 这一步必须要做,否则不会显示.
         drawableFemale.setBounds(0, 0, DisplayUtil.dp2px(mContext, 11), DisplayUtil.dp2px(mContext, 11));
      }
      // A sex value of 1 picks the male icon; any other value shows the female icon.
      age.setCompoundDrawables(item.getSex() == 1 ? drawableMale : drawableFemale, null, null, null);

        LinearLayout llIcon =helper.getView(R.id.ll_tags);
        // Cleared first so icons from a previously bound user don't stay in a recycled row.
        llIcon.removeAllViews();
      if (item.getIconList()!=null && !item.getIconList().isEmpty() && type == 1){
         DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
         for (int i = 0; i < item.getIconList().size(); i++) {
            IconInfo iconInfo = item.getIconList().get(i);
            if (iconInfo != null){
               ImageView imageView = new ImageView(mContext);
               float height = 14f;
               // Icons are 14dp high and keep their source aspect ratio; for example 120 by 40
               // gives 120*14/40 = 42dp wide. When either size is 0 the width falls back to 70dp.
               float  width =(int) (iconInfo.getWidth() != 0 && iconInfo.getHeight() !=0 ? (iconInfo.getWidth()*14/iconInfo.getHeight()) : 70f);
               int setWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, metrics);
               int setHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, metrics);
               imageView.setLayoutParams(new LinearLayout.LayoutParams(setWidth,setHeight));
               //   设置图片
               ImageLoader.load(iconInfo.getIconUrl(),imageView);
               // Icon types "2" and "1" get fixed view ids and open the verify popup with
               // different text; icons of any other type are shown with no click handling.
               if (iconInfo.getType()!=null && iconInfo.getType().equals("2")){
                  //   真人形象那个icon，1.设置ID  2.设置点击事件
                  imageView.setId(R.id.tag_img1);
                  imageView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        // The popup is anchored on the icon strip, not on the tapped icon.
                        showFaceVerifyPopup(mContext.getString(R.string.face_self_content),llIcon);
                     }
                  });
               }else if (iconInfo.getType()!=null && iconInfo.getType().equals("1")){
                  imageView.setId(R.id.tag_img2);
                  imageView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        showFaceVerifyPopup(mContext.getString(R.string.face_real_content),llIcon);
                     }
                  });
               }
               llIcon.addView(imageView);
            }
         }
         llIcon.setVisibility(View.VISIBLE);
      }else {
         llIcon.setVisibility(View.GONE);
      }
      LinearLayout llUserTags =helper.getView(R.id.user_tags);
      // The user tag row is optional in the layout; when it is absent or the list is empty nothing
      // is built, and an existing row is hidden.
      if (llUserTags == null || item.getUserTags() == null || item.getUserTags().isEmpty()){
         if (llUserTags != null){
            llUserTags.setVisibility(View.GONE);
         }
      }else {
         llUserTags.removeAllViews();
         for (int i = 0; i < item.getUserTags().size(); i++) {
            UserTag userTag = item.getUserTags().get(i);
            int paddingDp = DisplayUtil.dp2px(mContext,7);
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,DisplayUtil.dp2px(mContext,14));
            params.topMargin = 0;
            textView.setPadding(paddingDp,0,paddingDp,0);
            textView.setTextSize(9f);
            textView.setTextColor(Color.WHITE);
            textView.setText(userTag.getName());
            // Each tag's color must be a string Color.parseColor accepts, such as #RRGGBB; a null
            // or malformed value makes it throw and the bind fails.
            textView.setBackgroundDrawable(createTagBackground(Color.parseColor(userTag.getColor())));
            llUserTags.addView(textView,params);
         }
         llUserTags.setVisibility(View.VISIBLE);
      }

      // 清空名称旁的标签
      LinearLayout llNameTags = helper.getView(R.id.ll_tags_name);
      if (llNameTags != null) {
         llNameTags.removeAllViews();
      }

      if (useLargeLayout && !"vivo".equalsIgnoreCase(DeviceUtil.getManufacturer())) {
         // 大卡布局：动态设置宽高，使用 FIT_XY 固定方形
         int tileSize = DimenUtil.dp2px(74f);

         ImageView iv_head = helper.getView(R.id.iv_head);
         ViewGroup.LayoutParams headParams = iv_head.getLayoutParams();
         headParams.width = tileSize;
         headParams.height = tileSize;
         iv_head.setLayoutParams(headParams);
         ImageLoader.load(item.getAvatar(), iv_head, ImageView.ScaleType.FIT_XY);

         // Only the cover's height is set; its width comes from the layout.
         ViewGroup.LayoutParams coverParams = helper.getView(R.id.v_cover).getLayoutParams();
         coverParams.height = tileSize;

         View videoView = helper.getView(R.id.videoView);
         ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
         videoView.getLayoutParams().width = tileSize;
         videoParams.height = tileSize;
         // For source 1 an empty video URL stores null as the tag, while other sources store the
         // URL as given, even if empty; setting it on each bind keeps a recycled view from holding
         // the previous user's URL.
         if (type == 1 && TextUtils.isEmpty(item.getVideoUrl())) {
            videoView.setTag(null);
         } else {
            videoView.setTag(item.getVideoUrl());
         }
      } else {
         // 普通布局：使用动态计算的正方形尺寸
         ImageView iv_head = helper.getView(R.id.iv_head);
         ViewGroup.LayoutParams headParams = iv_head.getLayoutParams();
         // Normal cards use avatarSize, the square width of one of two grid columns.
         headParams.width = avatarSize;
         headParams.height = avatarSize;
         iv_head.setLayoutParams(headParams);
         ImageLoader.load(item.getAvatar(), iv_head, ImageView.ScaleType.FIT_XY);

         ViewGroup.LayoutParams coverParams = helper.getView(R.id.v_cover).getLayoutParams();
         coverParams.height = avatarSize;

         View videoView = helper.getView(R.id.videoView);
         ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
         videoView.getLayoutParams().width = avatarSize;
         videoParams.height = avatarSize;
         if (type == 1 && TextUtils.isEmpty(item.getVideoUrl())) {
            videoView.setTag(null);
         } else {
            videoView.setTag(item.getVideoUrl());
         }
      }

      if (type == 1) {
         if (!TextUtils.isEmpty(item.getCity())) {
            helper.setText(R.id.tv_city, item.getCity());
         }
         // The city view is hidden when the city is empty, so its old text is never seen even
         // though it is only replaced when non-empty.
         helper.setGone(R.id.tv_city, !TextUtils.isEmpty(item.getCity()));
         helper.getView(R.id.greet_ll).setVisibility(View.VISIBLE);
         // Greet status "0" shows an unselected greet button, "1" a selected one, and any other
         // value, including null, hides it. Selected means already greeted, so a tap opens a chat
         // instead.
         if ("0".equals(item.getGreetStatus())) {
            helper.getView(R.id.greet_ll).setSelected(false);
         } else if ("1".equals(item.getGreetStatus())) {
            helper.getView(R.id.greet_ll).setSelected(true);
         } else helper.getView(R.id.greet_ll).setVisibility(View.GONE);

         helper.getView(R.id.greet_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (v.isSelected()) {
                  SessionHelper.startP2PSession(mContext, item.getId());
               } else {
                  if (listener != null) {
                     // On the first unsent greet, while DIALOG_GREET is not stored, the dialog is
                     // shown and the flag saved without calling onGreet; teenager mode blocks this
                     // with a toast and leaves the flag unset, so the check repeats. Only later
                     // taps reach onGreet.
                     if(!PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.DIALOG_GREET, false)) {
                        if(!PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, false)) {
                           PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.DIALOG_GREET, true);
                           showGreetDialog(v);
                        }else {
                           ToastUtils.showToast(App.getContext(),"未成年人，禁止打招呼");
                        }
                     }else {
                        // Adapter position minus header count gives the index into the data list;
                        // for example position 3 with one header view is data index 2.
                        listener.onGreet(helper.getPosition() - getHeaderLayoutCount(), item.getId());
                     }
                  }
               }
            }
         });
      } else {
         // For other sources the button is always visible, any status other than "0", including
         // null, counts as greeted, and the city comes from getCityAlt.
         helper.getView(R.id.greet_ll).setVisibility(View.VISIBLE);
         helper.setText(R.id.tv_city, item.getCityAlt());
         helper.setGone(R.id.tv_city, !TextUtils.isEmpty(item.getCityAlt()));
         helper.getView(R.id.greet_ll).setSelected(!"0".equals(item.getGreetStatus()));

         helper.getView(R.id.greet_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (v.isSelected()) {
                  SessionHelper.startP2PSession(mContext, item.getId());
               } else {
                  if (listener != null) {
                     listener.onGreet(helper.getPosition() - getHeaderLayoutCount(), item.getId());
                  }
               }
            }
         });
      }
      if (type == 3) {
         String info = item.getInfo();
         // Set explicitly even when empty, so a recycled row doesn't keep the previous user's info
         // text.
         if (TextUtils.isEmpty(info)){
            helper.setText(R.id.info_tv,"");
         }else {
            helper.setText(R.id.info_tv,info);
         }

      }

      // Signature priority: any non-null living value shows the live tip, otherwise the signature,
      // otherwise a placeholder.
      helper.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_age, String.valueOf(item.getAge()))
              .setText(R.id.tv_signature, item.isLiving() != null ? mContext.getString(R.string.str_home_list_living_tips) : !TextUtils.isEmpty(item.getSignature()) ? item.getSignature() : " 这个人太懒了，什么也没写~")
              .setBackgroundRes(R.id.tv_age, R.drawable.bg_age);
   }

   /**
    * Field initializers run before the constructor body, so this is ready for binding. Two columns
    * and three gaps of item spacing share the screen width; a 1080px screen with 30px spacing
    * gives (1080 - 90) / 2 = 495px.
    */
   public int avatarSize = (DimenUtil.screenWidth - App.getContext().getResources().getDimensionPixelSize(R.dimen.space_friend_list_item) * 3) / 2;

   /**
    * Becomes true after the first setNewData call and is never reset here.
    */
   public boolean dataLoaded = false;

   @Override
   public void setNewData(@Nullable List<HomeItem> data) {
      super.setNewData(data);
      dataLoaded = true;
   }

   /**
    * Sets status "1" on every item whose user id equals the given id, duplicates included, then
    * redraws the whole list so their greet buttons show the selected state.
    */
   public void markGreeted(String userId) {
      for (HomeItem homeItem : getData()) {
         // The banner items (types 0 and 4) carry no user and are skipped.
         if (homeItem.user != null) {
            AdItem adItem = homeItem.user;
            if (adItem.getId().equals(userId)){
               adItem.setGreetStatus("1");
            }
         }
      }
      notifyDataSetChanged();
   }

   public void openProfile(AdItem user) {
      // The user is copied into the in-memory Realm in a synchronous transaction before the event
      // is logged and the profile opens.
      RealmManager.getMemoryRealm().executeTransaction(new Realm.Transaction() {
         @Override
         public void execute(Realm realm) {
            realm.copyToRealm(user);
         }
      });
      AnalyticsUtil.onEvent(mContext, "HotList_Head_Click");
      // Users with a video URL open the video profile; all others open the stranger profile.
      if (TextUtils.isEmpty(user.getVideoUrl())) {
         Navigator.openStrangerProfile(mContext, user.getId());
      } else {
         Navigator.openVideoProfile(mContext, user.getId());
      }
   }

   /**
    * Called from the hot-user banner; a null user does nothing, otherwise the listener is told
    * before the chat session starts.
    */
   private void startChat(AdItem stranger, int position) {
      if (stranger == null) return;
      if (listener != null) listener.onChatClicked();
      SessionHelper.startP2PSession(mContext, stranger.getId());
   }

   public void setListener(HomeListener listener) { this.listener = listener; }

   /**
    * Builds a fresh popup on each call, sized to the screen width minus 30dp and centered over the
    * given view; its confirm button dismisses it through the greetDialog field.
    */
   public void showGreetDialog(View view) {
      View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_greet_dialog, null, false);
      contentView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) { greetDialog.dismiss(); }
      });

      greetDialog = new PopupView.Builder(mContext)
              .setCancelable(true)
              .setBackgroundAlpha(0.5f)
              .setContentView(contentView)
              .setSize(DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 30), WindowManager.LayoutParams.WRAP_CONTENT)
              .build();
      greetDialog.show();
      greetDialog.showAtLocation(view, Gravity.CENTER, 0, 0);
   }

   /**
    * Builds a fresh verify popup with the given text and the same size and centering as the greet
    * popup; its finish button dismisses it through faceDialog.
    */
   public void showFaceVerifyPopup(String content ,View view) {
      View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_reverify_face, null, false);
      TextView contentTv = contentView.findViewById(R.id.content_tv);
      faceDialog = new PopupView.Builder(mContext)
              .setCancelable(true)
              .setBackgroundAlpha(0.5f)
              .setContentView(contentView)
              .setSize(DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 30), WindowManager.LayoutParams.WRAP_CONTENT)
              .build();
      faceDialog.show();
      contentView.findViewById(R.id.finish_two_btn).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            faceDialog.dismiss();
         }
      });
      contentTv.setText(content);
      faceDialog.showAtLocation(view, Gravity.CENTER, 0, 0);
   }

   /**
    * Does nothing for a null or empty list, leaving the row as last bound. The name and
    * currentAccount start from the first user and follow the selected page, and tapping an image
    * starts a chat with that page's user.
    */
   public final void bindBanner(BaseViewHolder helper, List<AdItem> bannerList) {
      if (bannerList == null || bannerList.size() == 0) {
         return;
      }

      helper.setText(R.id.banner_name,bannerList.get(0).getNickname());
      currentAccount = bannerList.get(0).getId();
      helper.getView(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            SessionHelper.startP2PSession(mContext,currentAccount);
         }
      });

      Banner banner = helper.getView(R.id.banner);

      banner.setIndicator(new CircleIndicator(mContext),false);
      banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
      banner.setAdapter(new BannerImageAdapter<AdItem>(bannerList) {
         @Override
         public void onBindView(BannerImageHolder holder, AdItem data, int position, int size) {
            ImageLoader.loadRounded(data.getAvatar(), holder.imageView,4);
         }
      });

      banner.setOnBannerListener((OnBannerListener<AdItem>) (data, position) -> startChat(data, position));
      banner.addOnPageChangeListener(new OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

         }

         @Override
         public void onPageSelected(int position) {
            currentAccount = bannerList.get(position).getId();
            helper.setText(R.id.banner_name,bannerList.get(position).getNickname());
         }

         @Override
         public void onPageScrollStateChanged(int state) {

         }
      });
      banner.start();
      // Blocking descendant focus keeps the banner and its pages from taking focus inside the
      // list.
      banner.setFocusableInTouchMode(false);
      banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
   }

   /**
    * Only entries of type "image" with at least one image configure the banner, and each such
    * entry configures the same Banner view in turn. A click notifies the listener, then opens the
    * image's link as a route, which requires mContext to be an Activity.
    */
   public final void bindImageBanner(BaseViewHolder helper, List<BannerItem> imageBannerList) {
      if (imageBannerList == null || imageBannerList.isEmpty()) {
         return;
      }

      // Filter for image type banners
      for (BannerItem bannerItem : imageBannerList) {
         if ("image".equals(bannerItem.getType())
                 && bannerItem.getImages() != null
                 && !bannerItem.getImages().isEmpty()) {

            Banner banner = helper.getView(R.id.banner);

            banner.setIndicator(new CircleIndicator(mContext));
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

            banner.setAdapter(new BannerImageAdapter<ImageItem>(bannerItem.getImages()) {
               @Override
               public void onBindView(BannerImageHolder holder, ImageItem data, int position, int size) {
                  ImageLoader.loadRounded(data.getImageUrl(), holder.imageView, 10);
               }
            });

            banner.setOnBannerListener(new OnBannerListener<ImageItem>() {
               @Override
               public void OnBannerClick(ImageItem data, int position) {
                  if (data == null) return;
                  if (listener != null) {
                     listener.onChatClicked();
                  }
                  // 在这里处理点击事件，比如跳转
                  String link = data.getLink();
                  RouterHelper.openRoute((Activity) mContext, link);
               }
            });

            banner.start();
            banner.setFocusableInTouchMode(false);
            banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
         }
      }
   }

}
