/*
 * Defines a multi-select dialog whose views are looked up from its layout, with public fields that
 * outside listeners read and write directly. The item-click and select-all handlers keep
 * checkedCount up to date. They compare it with the item count to set the select-all view and its
 * label.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.adapter.CheckAllAdapter;
import lqbo.slin.superrd.view.SCheckView;

public class MultiChooseDialog extends BaseDialog {

  public TextView cancelView;       // 取消
  public TextView confirmView;         // 确定
  public TextView titleView;      // 标题
  public SCheckView selectAllCheck;// 全选
  public CheckAllAdapter listAdapter;// 列表适配器
  public RecyclerView listView;     // 列表显示
  /**
   * This class never changes the count; the click handlers add to it, subtract from it or reset
   * it.
   */
  public int checkedCount;// 记录选择的数量


  public MultiChooseDialog(Context context) {
    super(context, R.style.SuperDialog);
  }

  /**
   * listAdapter is not assigned here, so it stays null until something outside sets it.
   */
  @Override
  public void bindViews(View view) {
    cancelView = view.findViewById(R.id.tvCancel);
    confirmView = view.findViewById(R.id.tvConform);
    titleView = view.findViewById(R.id.tvUserTitle);
    selectAllCheck = view.findViewById(R.id.checkAll);
    listView = view.findViewById(R.id.chooiceList);
  }

  @Override
  public void onShow() {
    super.onShow();
  }





  @Override
  public int getLayoutId() {
    return R.layout.dialog_mutli_chooice;
  }


}
