/*
 * A list-row view model for one folder, owned by a MoveToViewModel, that holds the folder bean in
 * an observable field for data binding. Two binding commands pass a tap to listeners that callers
 * register through the overloaded setListener methods. The listener a command uses must be set
 * before that command runs.
 */
package com.example.module_contract.activity;

import androidx.databinding.ObservableField;

import com.example.module_contract.bean.FolderBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ToastUtils2;
import unnamed.BindingAction;
import unnamed.BindingCommand;

public class FolderItemViewModel extends ItemViewModel<MoveToViewModel> {
    /**
     * Set once in the constructor; both sortCommand and the position lookup work from this
     * instance.
     */
    public ObservableField<FolderBean.ListDTO> folder = new ObservableField<>();
    private SortSelectListener sortListener;
    private DefaultSelectListener defaultListener;

    public BindingCommand sortCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // Appending "" turns the id and sort name into strings, so a null sort name arrives as
            // the text "null".
            sortListener.OnListener(folder.get().getId() + "", folder.get().getSortName() + "");
        }
    });
    public BindingCommand defaultCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Passes the constant pair "1", "1" whatever folder this row holds.
            defaultListener.OnListener("1", "1");
        }
    });

    public FolderItemViewModel(MoveToViewModel viewModel, FolderBean.ListDTO bean) {
        super(viewModel);
        // Command that toasts the folder's sort name; it is created but never stored or bound.
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                ToastUtils2.showShort(folder.get().getSortName());
            }
        });
        folder.set(bean);
    }

    public int getPosition() {
        // The parent view model works out the index from this item instance, so the value follows
        // any reordering of the list.
        return getModel().getItemPosition(this);
    }

    /**
     * Java picks between this overload and the next one by the argument's listener type.
     */
    public void setListener(DefaultSelectListener sortListener) {
        this.defaultListener = sortListener;
    }

    public void setListener(SortSelectListener sortListener) {
        this.sortListener = sortListener;
    }

    public interface SortSelectListener {
        void OnListener(String value, String sortName);

    }

    public interface DefaultSelectListener {
        void OnListener(String value, String sortName);

    }
}
