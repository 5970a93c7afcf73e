// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: ClientPlayerEntity.
package net.minecraft;

public class class_746 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723(inventory);
    public class_1723 field_7512 = field_7498;

    public class_1661 method_31548() { return inventory; }

    /** sendMessage: overlay puts it on the action bar. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
