/*
 * Only item_home_last maps to a binding, ItemHomeLastBinding; the multi-view lookup and the
 * variable-name lookup never find anything.
 */
package me.goldze.mvvmhabit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.databinding.ItemHomeLastBinding;

/**
 * Binding mapper of this package: its one binding layout is item_home_last (the foot row of the
 * home, template and draft lists); for any other layout it finds no binding, so the lookup goes on
 * to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The root's tag must also be layout/item_home_last_0, so a view of this layout with any other
    // tag gets null rather than a binding.
    if (layoutId == R.layout.item_home_last && "layout/item_home_last_0".equals(view.getTag())) {
      return new ItemHomeLastBinding(bindingComponent, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tag to layout id: that same tag gives item_home_last, and every other tag gives 0.
    return "layout/item_home_last_0".equals(tag) ? R.layout.item_home_last : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
