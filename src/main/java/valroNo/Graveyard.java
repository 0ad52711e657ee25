package valroNo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializable holder for dead entities.
 */
public class Graveyard
    implements Serializable {
  /**
   * Raw HashMap, so keys and values are untyped and need casts when read.
   */
  HashMap crypte = new HashMap(); //stockage des entités mortes

  public Graveyard() {
  }

}
