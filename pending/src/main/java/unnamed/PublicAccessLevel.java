/*
 * ToolbarHolder subclass with a shared PUBLIC instance built with autoLoad true and the name
 * "public".
 */
package unnamed;

public final class PublicAccessLevel extends ToolbarHolder
{

    public static final PublicAccessLevel PUBLIC = new PublicAccessLevel(true, "public");

    public PublicAccessLevel(boolean autoLoad, String accessLevel)
    {
        super(autoLoad, accessLevel);
    }
}
