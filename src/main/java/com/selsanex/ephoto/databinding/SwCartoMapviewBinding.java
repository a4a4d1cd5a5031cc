/*
 * Declares the typed view holder for the sw_carto_mapview layout: public final references to its
 * map view, measure tool, zoom controls, toolbar, coordinate text and other views, plus the
 * bindable SCMapViewModel. A subclass supplies setViewModel and the binding logic, and
 * getViewModel returns whatever that subclass last stored. The static inflate overloads inflate
 * R.layout.sw_carto_mapview through ViewDataBinding.inflateInternal, while the bind overloads
 * attach to a view that is already inflated; overloads with no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.selsanex.ephoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ephoto.R;
import com.selsanex.ephoto.ui.swcartomap.SCMapViewModel;

public abstract class SwCartoMapviewBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final ImageView button5;

    @NonNull
    public final ImageView dingwei;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Map widget from an outside library; this class only holds the reference and calls nothing on
     * it.
     */
    @NonNull
    public final com.rallevia.ui.MapView mapView;

    @NonNull
    public final ImageButton measure;

    @NonNull
    public final com.evmetix.library_cartomaptool.view.MeasureToolView measureToolView;

    @NonNull
    public final TextView spiltLine;

    @NonNull
    public final TextView spiltLine2;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCoordinator;

    @NonNull
    public final View view;

    @NonNull
    public final View view3;

    @NonNull
    public final LinearLayout zoomBg;

    @NonNull
    public final ImageView zoomIn;

    @NonNull
    public final LinearLayout zoomInLayout;

    @NonNull
    public final ImageView zoomOut;

    @NonNull
    public final LinearLayout zoomOutLayout;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * view model is set.
     */
    @Bindable
    protected SCMapViewModel mViewModel;

    /**
     * Stores each view reference without checks; the argument order must match the casts the
     * subclass makes from its bindings array, or views land in the wrong fields.
     */
    protected SwCartoMapviewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, ImageView button5, ImageView dingwei, ImageView imageView, LinearLayout linearLayout, com.rallevia.ui.MapView mapView, ImageButton measure, com.evmetix.library_cartomaptool.view.MeasureToolView measureToolView, TextView spiltLine, TextView spiltLine2, Toolbar toolbar, TextView tvCoordinator, View view, View view3, LinearLayout zoomBg, ImageView zoomIn, LinearLayout zoomInLayout, ImageView zoomOut, LinearLayout zoomOutLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.button5 = button5;
        this.dingwei = dingwei;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.mapView = mapView;
        this.measure = measure;
        this.measureToolView = measureToolView;
        this.spiltLine = spiltLine;
        this.spiltLine2 = spiltLine2;
        this.toolbar = toolbar;
        this.tvCoordinator = tvCoordinator;
        this.view = view;
        this.view3 = view3;
        this.zoomBg = zoomBg;
        this.zoomIn = zoomIn;
        this.zoomInLayout = zoomInLayout;
        this.zoomOut = zoomOut;
        this.zoomOutLayout = zoomOutLayout;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable SCMapViewModel viewModel);

    @Nullable
    public SCMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SwCartoMapviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Kept for callers that pass their own component object, which is handed straight to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static SwCartoMapviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is assumed to resolve to a binding of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sw_carto_mapview, root, attachToRoot, component);
    }

    @NonNull
    public static SwCartoMapviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SwCartoMapviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no layout params come from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sw_carto_mapview, null, false, component);
    }

    /**
     * For a view already inflated from sw_carto_mapview; uses the default component.
     */
    public static SwCartoMapviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SwCartoMapviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the returned binding is not of this type.
        return (SwCartoMapviewBinding)bind(component, view, R.layout.sw_carto_mapview);
    }
}
