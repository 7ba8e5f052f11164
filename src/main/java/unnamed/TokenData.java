package unnamed;

/**
 * A Component of a MediaProfile Material (a chunk of the clip). Each field stays null until assigned.
 */
public final class TokenData {

  public String type;

  public String videoType;

  public String uri;

  public String umid;
}
