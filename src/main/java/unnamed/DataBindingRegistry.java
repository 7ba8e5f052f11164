package unnamed;

import androidx.databinding.DataBinderMapperImpl;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DataBindingRegistry {
    public static final DataBinderMapperImpl MAPPER;

    static {
        // Built once during class initialisation. The set and list are created before the app
        // mapper is passed to addMapper, so they already exist during that call.
        DataBinderMapperImpl dataBinderMapperImpl = new DataBinderMapperImpl();
        dataBinderMapperImpl.existingMappers = new HashSet<>();
        dataBinderMapperImpl.mappers = new CopyOnWriteArrayList<>();
        dataBinderMapperImpl.addMapper(new jp.co.draratro.playmemoriesmobile.proremote.DataBinderMapperImpl());
        MAPPER = dataBinderMapperImpl;
    }
}
