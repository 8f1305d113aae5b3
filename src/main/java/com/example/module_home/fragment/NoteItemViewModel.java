/*
 * Wraps one note entry for a home-page list. The constructor rewrites the entry's display value
 * based on the user's authorisation, and the click command then routes by function name and
 * display. A "更多" or "More" entry opens the notes list, display 0 opens the file editor, and
 * display 1 or 2 opens the template detail screen.
 */
package com.example.module_home.fragment;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_home.bean.NotesBean;

import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class NoteItemViewModel extends ItemViewModel<HomeViewModel> {
    /**
     * Left unset when the constructor receives null, in which case any click dereferences null
     * inside clickCommand.
     */
    public ObservableField<NotesBean.ListDTO> notes = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The name check comes first, so a "更多" or "More" entry opens the notes list whatever
            // its display value.
            if ("更多".equals(notes.get().getFunctionName())||"More".equals(notes.get().getFunctionName())) {
                ARouter.getInstance().build("/Contract/NotesActivity")
                        .withString("bqId", "0")
                        .withString("tName", "便签")
                        .navigation();
            } else if (notes.get().getDisplay() == 0) {
                // The note id is sent as fileId, with contractModel 1 and isRequest true.
                ARouter.getInstance().build("/Home/FileEditingActivity")
                        .withString("fileId", "" + notes.get().getId())
                        .withString("cname", "" + notes.get().getFunctionName())
                        .withString("type", "便签")
                        .withInt("contractModel", 1)
                        .withBoolean("isRequest", true)
                        .navigation();
            } else if (notes.get().getDisplay() == 1) {
                // The same id is passed as both id and fid, with price fixed at 0; the display
                // value is forwarded as-is.
                ARouter.getInstance().build("/Home/TemplateMallDetailActivity")
                        .withString("id", "" + notes.get().getId())
                        .withString("fid", "" + notes.get().getId())
                        .withString("titles", ""+notes.get().getFunctionName())
                        .withInt("price", 0)
                        .withInt("contractModel", 1)
                        .withInt("display", notes.get().getDisplay())
                        .navigation();
            }else if (notes.get().getDisplay() == 2) {
                ARouter.getInstance().build("/Home/TemplateMallDetailActivity")
                        .withString("id", "" + notes.get().getId())
                        .withString("fid", "" + notes.get().getId())
                        .withString("titles", ""+notes.get().getFunctionName())
                        .withInt("price", 0)
                        .withInt("contractModel", 1)
                        .withInt("display", notes.get().getDisplay())
                        .navigation();
            }

        }
    });

    /**
     * The passed entry is changed in place. Display 0 stays 0. Display 1 becomes 0 whenever
     * user.getAuth() is non-null, and 1 otherwise. Display 2 becomes 0 only if the auth string
     * contains "3" (for example "1,3"), and 1 otherwise. Any other value is left unchanged and
     * matches no click branch. The user must be non-null when display is 1 or 2.
     */
    public NoteItemViewModel(HomeViewModel viewModel, NotesBean.ListDTO notes, UserData user) {
        super(viewModel);
        if (notes != null) {
            if (notes.getDisplay() == 0) {
                notes.setDisplay(0);
            } else if (notes.getDisplay() == 1) {
                if (user.getAuth() != null) {
                    notes.setDisplay(0);
                } else {
                    notes.setDisplay(1);
                }
            } else if (notes.getDisplay() == 2) {
                if (user.getAuth() != null) {
                    if (user.getAuth().contains("3")) {
                        notes.setDisplay(0);
                    } else {
                        notes.setDisplay(1);
                    }
                }else {
                    notes.setDisplay(1);
                }
            }

            this.notes.set(notes);

        }

    }

}
