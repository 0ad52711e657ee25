/*
 * Holds one Entite with the x and y coordinates given at construction.
 */
package valroNo;

public class ToRender
{
int x,y;
Entite e;
public ToRender(Entite e, int x, int y)
  {this.e=e;this.x=x;this.y=y;}
}
