// Stand-in for the maker's no.midatix.androidutil (not served): a pager page told when it shows and hides.
package no.midatix.androidutil.view.smartviewpager;

public interface LoadTimingListener {

    void onLoad(boolean goesVisible);

    void onUnload();
}
