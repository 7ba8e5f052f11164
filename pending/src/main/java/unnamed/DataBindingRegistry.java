package unnamed;

import androidx.databinding.DataBinderMapperImpl;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DataBindingRegistry {
    public static final DataBinderMapperImpl MAPPER;

    static {
        // Built once during class initialisation. The set and lists are created before the app
        // mapper is passed to c, so they already exist during that call.
        DataBinderMapperImpl dataBinderMapperImpl = new DataBinderMapperImpl();
        dataBinderMapperImpl.a = new HashSet();
        dataBinderMapperImpl.b = new CopyOnWriteArrayList();
        dataBinderMapperImpl.c = new CopyOnWriteArrayList();
        dataBinderMapperImpl.c(new jp.co.draratro.playmemoriesmobile.proremote.DataBinderMapperImpl());
        MAPPER = dataBinderMapperImpl;
    }
}
