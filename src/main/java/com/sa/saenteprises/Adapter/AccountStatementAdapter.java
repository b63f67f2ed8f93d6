/*
 * Shows a list of AccountStatement entries, one row per entry. Each row shows the entry's pay id,
 * transaction date, credit, debit and remark in text views cached by the holder.
 */
package com.sa.saenteprises.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenteprises.model.AccountStatement;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class AccountStatementAdapter extends RecyclerView.Adapter {

    ArrayList<AccountStatement> accounts;
    Context context;

    /**
     * The list is kept by reference and must be non-null, since getItemCount reads its size;
     * changes to it appear only after a notify call on this adapter.
     */
    public AccountStatementAdapter(ArrayList<AccountStatement> accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return accounts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.row_accstatement, viewGroup, false);
        return new AccountStatementViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        AccountStatementViewHolder myViewHolder = (AccountStatementViewHolder) holder;
        try{
            AccountStatement a = accounts.get(i);
            myViewHolder.payoutNo.setText(a.payId);
            myViewHolder.payDate.setText(a.trDate);
            myViewHolder.credit.setText(a.credit);
            myViewHolder.debit.setText(a.debit);
            myViewHolder.remark.setText(a.remark);
        }catch (Exception e){
            // A failed bind is only logged; since holders are reused, a row that fails part way
            // can keep text from its previous item.
            e.printStackTrace();
        }
    }

    public final class AccountStatementViewHolder extends RecyclerView.ViewHolder {

        TextView payoutNo;
        TextView payDate;
        TextView credit;
        TextView debit;
        TextView remark;
        public AccountStatementViewHolder(View itemView) {
            super(itemView);
            payoutNo = itemView.findViewById(R.id.acc_payoutno);
            payDate = itemView.findViewById(R.id.pay_date);
            credit = itemView.findViewById(R.id.acc_credit);
            debit = itemView.findViewById(R.id.acc_debit);
            remark = itemView.findViewById(R.id.acc_remark);
        }
    }
}
