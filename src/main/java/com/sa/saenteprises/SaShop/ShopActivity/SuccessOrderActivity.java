/*
 * Confirmation screen shown after an order, holding the order id that arrived in its launching
 * intent. It offers two ways out. The "see order" button returns to MainActivity, and the details
 * link opens OrderDetailsActivity with that id. Both paths, and the back key, finish this screen
 * so it is not left on the stack.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenterprises.R;

public class SuccessOrderActivity extends AppCompatActivity {

    @BindView(R.id.see_order)
    Button button;
    @BindView(R.id.see_detail)
    TextView see_detail;

    String orderId;

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It opens MainActivity and finishes this
        // one, which keeps the user from going back into the checkout flow.
        startActivity(new Intent(SuccessOrderActivity.this, MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_order);

        ButterKnife.bind(this);

        // If the intent carries no extras, getExtras() returns null. The resulting exception is
        // caught here, so orderId stays null and is later passed on as a null extra.
        try {
            orderId = getIntent().getExtras().getString("order_id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuccessOrderActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuccessOrderActivity.this, OrderDetailsActivity.class);
                intent.putExtra("order_id", orderId);
                // The details screen gets the order id plus an "activity" extra of "success"
                // naming this screen as its launcher.
                intent.putExtra("activity", "success");
                startActivity(intent);
                finish();
            }
        });
    }
}
