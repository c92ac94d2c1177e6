/*
 * Lists the consoles a search can be filtered by and sends the chosen one back. The presenter
 * fetches the consoles and hands them to showConsoles, which fills the adapter; after a tap the
 * adapter calls closeActivity, which reads the adapter's selected console.
 */
package evlebex.com.br.gogame.ui.view.search.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.presenter.search.FilterPresenter;
import evlebex.com.br.gogame.presenter.search.FilterView;
import evlebex.com.br.gogame.ui.view.search.adapter.FilterAdapter;

import java.util.List;

/**
 * Platform filter for the search: lists the available consoles; tapping one returns its label to
 * SearchActivity under FILTER_EXTRA with the FILTER_RESULT code. Back leaves the filter as it was.
 */
public class FilterActivity extends AppCompatActivity implements FilterView {

    @BindView(R.id.list)
    RecyclerView list;

    private FilterAdapter adapter;
    private FilterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Fills the list field, so it must run before the layout manager and adapter are set on
        // it.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.filter_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new FilterAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        list.setAdapter(adapter);

        presenter = new FilterPresenter(this, this);
        // The list stays empty until the presenter calls showConsoles.
        presenter.getConsoles();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving without a result gives the caller the default RESULT_CANCELED, so the
            // current filter is kept.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showConsoles(List<Console> consoles) {
        adapter.updateList(consoles);
    }

    /**
     * Called by the adapter once a console is tapped.
     */
    @Override
    public void closeActivity() {
        Intent data = new Intent();
        data.putExtra(SearchActivity.FILTER_EXTRA, adapter.getSelectedConsole());
        // The result code is FILTER_RESULT rather than RESULT_OK, so the caller has to compare
        // against that code.
        setResult(SearchActivity.FILTER_RESULT, data);
        finish();
    }
}
