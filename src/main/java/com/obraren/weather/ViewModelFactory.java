/*
 * Supplies the app's ViewModels through one process-wide factory that passes its stored
 * Application to each ViewModel constructor. getInstance builds that single instance lazily with
 * double-checked locking, and create chooses the concrete class by testing the requested type
 * against a fixed chain of isAssignableFrom checks. Once the instance exists, later getInstance
 * calls ignore their argument until resetInstance clears the field.
 */
package com.obraren.weather;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.obraren.weather.viewmodel.CityLocationViewModel;
import com.obraren.weather.viewmodel.CityManagerViewModel;
import com.obraren.weather.viewmodel.CitySearchViewModel;
import com.obraren.weather.viewmodel.CityWeatherViewModel;
import com.obraren.weather.viewmodel.MainViewModel;
import com.obraren.weather.viewmodel.MineViewModel;
import com.obraren.weather.viewmodel.SettingViewModel;
import com.obraren.weather.viewmodel.WeatherViewModel;

import unnamed.StringDecoder;

/**
 * 创建viewModel的FactoryInstance
 * <p>只需要application作为参数</p>
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The field is volatile so that a thread skipping the lock sees a fully constructed factory.
     * The leak warning is suppressed because the only context it holds is typed as Application.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;
    private final Application application;

    private ViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Only the first call's application is kept. The outer null check avoids locking once the
     * factory is built, and the inner check stops two threads that both saw null from each
     * creating one.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the singleton so that the next getInstance builds a fresh factory with the
     * application it is given.
     */
    @VisibleForTesting
    public static void resetInstance() {
        INSTANCE = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes.
        // Asking for ViewModel itself therefore matches this first branch and yields a
        // CitySearchViewModel, so the branch order decides which class is built for a shared
        // supertype.
        if (modelClass.isAssignableFrom(CitySearchViewModel.class)) {
            return (T) new CitySearchViewModel(application);
        } else if (modelClass.isAssignableFrom(CityManagerViewModel.class)) {
            return (T) new CityManagerViewModel(application);
        } else if (modelClass.isAssignableFrom(CalendarViewModel.class)) {
            return (T) new CalendarViewModel(application);
        } else if (modelClass.isAssignableFrom(CityWeatherViewModel.class)) {
            return (T) new CityWeatherViewModel(application);
        } else if (modelClass.isAssignableFrom(WeatherViewModel.class)) {
            return (T) new WeatherViewModel(application);
        } else if (modelClass.isAssignableFrom(CalendarDetailViewModel.class)) {
            return (T) new CalendarDetailViewModel(application);
        } else if (modelClass.isAssignableFrom(CityLocationViewModel.class)) {
            return (T) new CityLocationViewModel(application);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(application);
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(application);
        } else if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T) new SettingViewModel(application);
		} else {
            // Any type outside the chain fails with the decoded message followed by the class's
            // full name.
            throw new IllegalArgumentException(StringDecoder.decode("") + modelClass.getName());
        }
    }
}
