/*
 * Generic RecyclerView adapter that inflates one item layout for every row and lets a subclass
 * fill each row through convert. onCreateViewHolder inflates mItemLayoutId into a ViewHolder,
 * which registers itself as the click listener of its whole item view. onBindViewHolder calls
 * convert and then stores the row position as the item view's tag. A click reads that tag back to
 * fetch the item from mDatas and passes it to the ItemClickListeners, so a row must be bound
 * before its click means anything. ViewHolder caches view lookups, and its setters return the
 * holder so calls can be chained.
 */
package com.fenrorex.callcenterui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenrorex.callcenterui.util.Utils;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter {
	protected Context mContext;
	/**
	 * Backs getItemCount and every bind and click lookup, so it must be non-null before
	 * RecyclerView first asks for the count.
	 */
	protected List<T> mDatas;
	protected LayoutInflater mInflater;
	protected ItemClickListeners<T> itemClickListener;
	/**
	 * Every row uses this one layout; the viewType argument of onCreateViewHolder is not
	 * consulted.
	 */
	protected final int mItemLayoutId;

	public QuickAdapter(Context context, int layoutId, List<T> datas, ItemClickListeners<T> itemClickListener) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mDatas = datas;
		mItemLayoutId = layoutId;
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Only swaps the list reference. No notify method is called here, so the rows on screen change
	 * only when the adapter is notified elsewhere.
	 */
	public void setList(List<T> list) {
		mDatas = list;
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing false with the parent gives the view the parent's layout params while leaving
		// the attaching to RecyclerView.
		ViewHolder viewHolder = new ViewHolder(mInflater.inflate(mItemLayoutId, parent, false));
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
		convert((ViewHolder) holder, mDatas.get(position), position);
		// The tag is written after convert and read back as an Integer in onClick; for example,
		// the row bound at position 3 gets tag 3, and clicking it reports mDatas.get(3).
		holder.itemView.setTag(position);
	}

	/**
	 * Subclasses bind one item into the holder here, usually through the chained setters below.
	 */
	public abstract void convert(ViewHolder helper, T item, int position);

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		/**
		 * Caches views by id so that repeated binds of the same holder skip findViewById; the
		 * starting capacity is 8.
		 */
		private final SparseArray<View> views;

		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			views = new SparseArray<View>(8);
		}

		/**
		 * find a view in a cache sparse array
		 */
		@SuppressWarnings("unchecked")
		public <T extends View> T getView(int viewId) {
			// Only the first lookup of an id searches the item view; later ones come from the
			// cache. The id must exist in the item layout for the setters below to work.
			View view = views.get(viewId);
			if (view == null) {
				//not contain in cache, call by findViewById
				view = itemView.findViewById(viewId);
				views.put(viewId, view);
			}
			// The caller's target type decides the cast, so asking for the wrong view class fails
			// with ClassCastException at the caller's assignment.
			return (T) view;
		}

		public ViewHolder setText(int viewId, String text) {
			TextView tv = getView(viewId);
			tv.setText(text);
			return this;
		}

		public ViewHolder setImageResource(int viewId, int resId) {
			ImageView view = getView(viewId);
			view.setImageResource(resId);
			return this;
		}

		public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
			ImageView view = getView(viewId);
			view.setImageBitmap(bm);
			return this;
		}

		public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
			ImageView view = getView(viewId);
			view.setImageDrawable(drawable);
			return this;
		}

		public ViewHolder setBackgroundColor(int viewId, int color) {
			View view = getView(viewId);
			view.setBackgroundColor(color);
			return this;
		}


		public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
			View view = getView(viewId);
			view.setBackgroundResource(backgroundRes);
			return this;
		}

		public ViewHolder setTextColor(int viewId, int textColor) {
			TextView view = getView(viewId);
			view.setTextColor(textColor);
			return this;
		}

		public ViewHolder setTextColorRes(int viewId, int textColorRes) {
			TextView view = getView(viewId);
			// Converts a color resource id into a color value before applying it, unlike
			// setTextColor, which takes the color value directly.
			view.setTextColor(mContext.getResources().getColor(textColorRes));
			return this;
		}

		public ViewHolder setVisibility(int viewId, boolean bool) {
			View view = getView(viewId);
			// false uses GONE, which also removes the view's space from the layout, not INVISIBLE.
			int visibility = bool ? View.VISIBLE : View.GONE;
			view.setVisibility(visibility);
			return this;
		}

		public ViewHolder setChecked(int viewId, boolean bool) {
			CheckBox view = getView(viewId);
			view.setChecked(bool);
			return this;
		}

		public ViewHolder setRadioChecked(int viewId, boolean bool) {
			RadioButton view = getView(viewId);
			view.setChecked(bool);
			return this;
		}

		public ViewHolder setImage(int viewId, String imgUrl) {
			ImageView view = getView(viewId);
			// Loading the image from the URL is left to Utils.setImg, which is given the adapter's
			// context.
			Utils.setImg(mContext, view, imgUrl);
			return this;
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				// The position is read from the tag set in onBindViewHolder and unboxed from
				// Integer.
				int position = (int) v.getTag();
				itemClickListener.onItemClick(v, mDatas.get(position), position);
			}
		}
	}

	 public interface ItemClickListeners<T> {
		 void onItemClick(View v, T item, int position);
	 }

	public ItemClickListeners<T> getItemClickListener() {
		return itemClickListener;
	}

	public void setItemClickListener(ItemClickListeners<T> itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
