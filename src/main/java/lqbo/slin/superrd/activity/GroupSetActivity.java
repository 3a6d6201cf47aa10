package lqbo.slin.superrd.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import app.util.ToastUtils;

import lqbo.slin.superrd.adapter.ItemTouchCallback;
import lqbo.slin.superrd.adapter.SrGroupAdapter;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityGroupSetBinding;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

/**
 * Group manager: lists the groups; add, rename (row tap), delete (close icon) and drag to
 * reorder (handle). Any change makes the result RESULT_OK.
 */
public class GroupSetActivity extends BaseActivity<ActivityGroupSetBinding> implements View.OnClickListener {
    public GroupEditDialog groupDialog;
    public SrGroupAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public void initView() {
        binding = ActivityGroupSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        groupDialog = new GroupEditDialog(this);
        adapter = new SrGroupAdapter(this, new androidx.constraintlayout.core.state.ScreenCallback(this), groupDialog);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        setTitle(R.string.group_man);
    }

    @Override
    public void initExtras() {
        binding.rvGroups.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroups.setAdapter(adapter);
        // Drag starts from the row's handle (GroupTouchListener), not from a long press.
        ItemTouchCallback callback = new ItemTouchCallback();
        callback.setOnItemTouchListener(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.rvGroups);
    }

    @Override
    public void loadData() {
        reloadGroups();
    }

    /** Reads the groups again; the adapter shows the dialog's own list. */
    public void reloadGroups() {
        groupDialog.loadGroups(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvents() {
        binding.btnAddGroup.setOnClickListener(this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // A full reload (onChanged) is no change.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                setResult(RESULT_OK);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                setResult(RESULT_OK);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                setResult(RESULT_OK);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                setResult(RESULT_OK);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Reloaded so the limit and the duplicate-name check see every current group.
        reloadGroups();
        // At most 50 groups can be created.
        if (adapter.groups.size() >= 50) {
            ToastUtils.showWarning(getString(R.string.group_no_fif));
            return;
        }
        groupDialog.addGroup(false, true, adapter.groups.size(), new GroupSetListener(this));
    }

    /** Shows a newly created group at the end of the list. */
    public void onGroupAdded(BookGroup group) {
        adapter.groups.add(group);
        adapter.notifyItemInserted(adapter.groups.size() - 1 + adapter.getHeaderCount());
    }
}
