package lqbo.slin.superrd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.DispatchTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.BookListRefreshEvent;
import app.event.BookshelfChangedEvent;
import app.event.FileInfoUpdateEvent;
import app.shelf.GroupActionListener;
import app.shelf.GroupCallbacks;
import app.shelf.SelfBookController;
import app.shelf.SelfLongClickListener;

import lqbo.slin.superrd.base.BaseFragment;
import lqbo.slin.superrd.databinding.FragmentSelfBooksBinding;

/**
 * Shelf tab of the main screen. Hosts the views; SelfBookController does the work.
 */
public class SelfBookFragment extends BaseFragment {
    public FragmentSelfBooksBinding binding;
    public SelfBookController controller;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSelfBooksBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * True while this instance has no controller, i.e. it is not the one the pager shows (the
     * activity was re-created); MainActivity then re-reads its fragments.
     */
    public boolean needsRestore() {
        return controller == null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        controller = new SelfBookController(this);
        // Registered up front, so the title follows every group fallback.
        controller.addOnGroupChangeListener(new GroupCallbacks(controller, 2));
        EventBus.getDefault().register(this);
    }

    @Override
    public void setListeners() {
        binding.ivMenuMore.setOnClickListener(controller);
        binding.ivMenuChange.setOnClickListener(controller);
        binding.btnDeleteBook.setOnClickListener(controller);
        binding.checkAll.setOnClickListener(new GroupActionListener(controller, 0));
        binding.btnAddGroup.setOnClickListener(new GroupActionListener(controller, 1));
        binding.tvGroupName.setOnLongClickListener(new SelfLongClickListener(controller));
        // A pull on the shelf runs the controller's update pass, which ends the refresh.
        binding.refreshLayout.setOnRefreshListener(layout -> new DispatchTask(controller).run());
    }

    /** Each return to the front reloads, so changes made on other screens show. */
    @Override
    public void onResume() {
        super.onResume();
        controller.refreshBooks();
        ((GroupCallbacks) controller.groupChangeListener).restoreGroupTitle();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookListRefresh(BookListRefreshEvent event) {
        controller.refreshBooks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookshelfChanged(BookshelfChangedEvent event) {
        controller.refreshBooks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileInfoUpdate(FileInfoUpdateEvent event) {
        controller.refreshBooks();
    }
}
