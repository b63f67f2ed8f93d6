package com.sa.saenteprises.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenteprises.Utils.FileItemLayout;
import com.sa.saenterprises.R;

public final class FileAdapter extends c.a.a.d {

    @Override
    public final int a() {
        return R.layout.item_file;
    }

    @Override
    public final RecyclerView.ViewHolder a(View view) {
        return new FileViewHolder(view);
    }

    @Override
    public final void a(RecyclerView.ViewHolder holder, c.a.a.b_2 node) {
        ((FileViewHolder) holder).nameText.setText(((FileItemLayout) node.a).name);
    }

    public final class FileViewHolder extends c.a.a.d.a_2 {
        public TextView nameText;

        public FileViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
