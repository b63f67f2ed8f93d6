/*
 * Shows one payout incentive record per row: the pay id; left, right and paid PV; each income and
 * bonus heading; the total; the TDS and handling charges; and the net income. Values go to the
 * views exactly as held on the record, with no formatting or arithmetic here. Binding runs inside
 * a try, so an exception on one row is printed and the other rows still bind.
 */
package com.sa.saenteprises.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenteprises.model.Incentive;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class IncentiveAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Incentive> incomes;

    public final class IncentiveViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holder fields follow the record's field names, but several layout ids do not.
         * performanceBonus uses reward, franchiseRefIncome uses slv_club, activeBonusPoint uses
         * gold_club, leadershipBonus uses bmw_income, overridingBonus uses freedm_income and
         * paidPv uses match_sv. Check the id, not the field name, when changing the layout.
         */
        TextView binIncome, dirIncome, performanceBonus, franchiseRefIncome, overridingBonus, netIncome, paidPv, totalIncome, payId, lpv, rpv,
                activeBonusPoint, carIncome, houseIncome, leadershipBonus, tds, handleCharge;

        public IncentiveViewHolder(View itemView) {
            super(itemView);
            payId = itemView.findViewById(R.id.payId);
            lpv = itemView.findViewById(R.id.lpv);
            rpv = itemView.findViewById(R.id.rpv);
            paidPv = itemView.findViewById(R.id.match_sv);
            binIncome = itemView.findViewById(R.id.bin_income);
            dirIncome = itemView.findViewById(R.id.dir_income);
            performanceBonus = itemView.findViewById(R.id.reward);
            franchiseRefIncome = itemView.findViewById(R.id.slv_club);
            activeBonusPoint = itemView.findViewById(R.id.gold_club);
            carIncome = itemView.findViewById(R.id.car_income);
            houseIncome = itemView.findViewById(R.id.house_income);
            leadershipBonus = itemView.findViewById(R.id.bmw_income);
            overridingBonus = itemView.findViewById(R.id.freedm_income);
            totalIncome = itemView.findViewById(R.id.total_income);
            tds = itemView.findViewById(R.id.tds);
            handleCharge = itemView.findViewById(R.id.handle_Charge);
            netIncome = itemView.findViewById(R.id.net_income);
        }
    }

    public IncentiveAdapter(Context context, ArrayList<Incentive> incomes) {
        this.context = context;
        this.incomes = incomes;
    }

    @Override
    public final int getItemCount() {
        // incomes must be non-null, since its size is read directly with no null check.
        return incomes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, leaving attachment to RecyclerView.
        return new IncentiveViewHolder(LayoutInflater.from(context).inflate(R.layout.row_incentive, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        IncentiveViewHolder incentiveViewHolder = (IncentiveViewHolder) holder;
        try {
            if (incomes.size() > 0) {
                Incentive incentive = incomes.get(i);
                // Each record field is handed straight to setText in the same order as the layout,
                // with no conversion.
                incentiveViewHolder.payId.setText(incentive.payId);
                incentiveViewHolder.lpv.setText(incentive.leftPv);
                incentiveViewHolder.rpv.setText(incentive.rightPv);
                incentiveViewHolder.paidPv.setText(incentive.paidPv);
                incentiveViewHolder.binIncome.setText(incentive.binaryIncome);
                incentiveViewHolder.dirIncome.setText(incentive.directIncome);
                incentiveViewHolder.performanceBonus.setText(incentive.performanceBonus);
                incentiveViewHolder.franchiseRefIncome.setText(incentive.franchiseRefIncome);
                incentiveViewHolder.activeBonusPoint.setText(incentive.activeBonusPoint);
                // The car and house income views show the record's carFund and houseFund values.
                incentiveViewHolder.carIncome.setText(incentive.carFund);
                incentiveViewHolder.houseIncome.setText(incentive.houseFund);
                incentiveViewHolder.leadershipBonus.setText(incentive.leadershipBonus);
                incentiveViewHolder.overridingBonus.setText(incentive.overridingBonus);
                incentiveViewHolder.totalIncome.setText(incentive.totalIncome);
                incentiveViewHolder.tds.setText(incentive.tdsCharge);
                incentiveViewHolder.handleCharge.setText(incentive.handleCharge);
                incentiveViewHolder.netIncome.setText(incentive.netIncome);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
