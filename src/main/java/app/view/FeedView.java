/*
 * Feed screen callbacks: title, blog banners, ad banners and a Realm DynamicModel collection, plus
 * page count and current page for paging, and item change and click callbacks that each carry the
 * item's position.
 */
package app.view;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import io.realm.OrderedRealmCollection;

import java.util.List;

public interface FeedView extends base.BaseView {
  void showFeedList(List<app.live.BlogBanner> datas);
  void showTitle(String title);
  void showBannerList(List<app.live.AdItem> items);

  void showDynamicList(OrderedRealmCollection<DynamicModel> items);

  void setPageCount(int pageCount);

  void setCurrentPage(int position);

  void onItemChanged(Object item, int position);

  void onItemClick2(blog.BlogDetail blogInfo, int position);
}
