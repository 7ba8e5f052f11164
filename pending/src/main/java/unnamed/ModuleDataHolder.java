/*
 * Holds a lazily computed module-data value per declaration container and registers, once per
 * class, a property delegate describing the moduleData getter.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ModuleDataHolder {
    public static final rz1[] delegates;
    public final ClassDataHolder moduleData;

    static {
        ReflectedProperty reflectedProperty = new ReflectedProperty(ModuleDataHolder.class, "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;", 0);
        delegates = new rz1[]{LazyServiceLoader.SERVICE.createProperty(reflectedProperty)};
    }

    public ModuleDataHolder(DeclarationContainer declarationContainer) {
        ComputationTask computationTask = new ComputationTask(18);
        computationTask.payload = declarationContainer;
        // Orders the payload write before the task is handed to createSoftProperty.
        VarHandle.storeStoreFence();
        this.moduleData = UtilityHelpers.createSoftProperty(null, computationTask);
    }
}
