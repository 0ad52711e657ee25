/*
 * Checks, each test in its own temporary directory, the clearing of save files, sound playback
 * that must finish without throwing on a good, non-audio or missing file, the image file view, the
 * editor catalogue's renderer and tile chooser, and the repaint loops behind the editor map and
 * the equipment panel. Effects are seen through the directory listing, an uncaught-exception
 * handler or overridden repaint counters. The timing tests sleep, so their counts are lower bounds
 * or plateaus.
 */
package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoundEditorTest {

    /**
     * JUnit gives each test a fresh directory, so no test sees another's files.
     */
    @TempDir
    Path tmp;

    /** Writes a short 16-bit mono wav and returns its PCM frames. */
    private byte[] wav(File f) throws Exception {
        // 800 bytes of 16-bit mono make 400 frames, hence pcm.length / 2 below; at 8000 Hz that is
        // 0.05 s, so play returns quickly.
        byte[] pcm = new byte[800];
        // A varying pattern lets the array comparison catch bytes read out of order or with a
        // header left in.
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (i * 7);
        AudioFormat fmt = new AudioFormat(8000f, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), fmt, pcm.length / 2),
                AudioFileFormat.Type.WAVE, f);
        return pcm;
    }

    @Test
    void videurDeletesOnlyTheSavFiles() throws Exception {
        File dir = tmp.toFile();
        // B.SAV checks the extension regardless of case; notes.savx checks that only a name ending
        // in .sav counts.
        for (String n : new String[] {"a.sav", "B.SAV", "x1y2z0.zip", "notes.savx"})
            new File(dir, n).createNewFile();
        // A directory with a .sav name must survive, as the expected listing shows.
        new File(dir, "old.sav").mkdir();

        Serialiseur.videur(dir.getPath());

        // File.list order is unspecified and List.of is immutable, so the names are copied, then
        // sorted.
        List<String> left = new ArrayList<>(List.of(dir.list()));
        Collections.sort(left);
        assertEquals(List.of("notes.savx", "old.sav", "x1y2z0.zip"), left);
    }

    @Test
    void ambianceReadsTheFramesAndPlaysQuietlyWithoutDevice() throws Exception {
        File f = tmp.resolve("rain.wav").toFile();
        byte[] pcm = wav(f);

        AmbianceSonore player = new AmbianceSonore(f.getPath(), -5f);
        // getSamples gives the data frames only, the wav header stripped, so they equal what was
        // written.
        assertArrayEquals(pcm, player.getSamples());
        // ThreadSonAmbiance's call: returns once played, or at once when no line can be opened
        player.play(new ByteArrayInputStream(player.getSamples()));
        // Monde.tourMonde calls stopper() with no try/catch, also after play has ended
        player.stopper();
        player.stopper();
    }

    @Test
    void threadSonEndsQuietlyOnEveryFailure() throws Exception {
        File ok = tmp.resolve("gold.wav").toFile();
        wav(ok);
        File notAudio = tmp.resolve("death.wav").toFile();
        try (FileWriter w = new FileWriter(notAudio)) { w.write("not a wav"); }

        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        List<ThreadSon> sons = new ArrayList<>();
        // float gains (Monde) and int gains (Commerce, Personnage)
        sons.add(new ThreadSon(ok.getPath(), -12.5f));
        // Content that is not audio; the next entry names a file that does not exist.
        sons.add(new ThreadSon(notAudio.getPath(), 0));
        sons.add(new ThreadSon(tmp.resolve("missing.wav").toString(), 0f));
        for (ThreadSon s : sons) {
            // Any exception escaping run lands here; the test requires none.
            s.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
            s.start();
        }
        for (ThreadSon s : sons) {
            // The bounded join turns a hung thread into a failed assertion instead of a stuck
            // test.
            s.join(5000);
            assertFalse(s.isAlive());
        }
        assertEquals(List.of(), uncaught);
    }

    /** The choosers' file view names image types whatever the case of their extension. */
    @Test
    void fileViewNamesImagesWhateverTheCase() {
        FCImageFileView vue = new FCImageFileView();
        // Upper-case extension; the next line checks that a name with two dots uses its last
        // extension, and the one after that a name without an extension gives null.
        assertEquals("GIF Image", vue.getTypeDescription(new File("./images/pjs/alchemist.GIF")));
        assertEquals("PNG Image", vue.getTypeDescription(new File("a.b.png")));
        assertNull(vue.getTypeDescription(new File("README")));
    }

    @Test
    void catalogueRowsAreDrawnAsTheirPanels() {
        Editeur ed = new Editeur();
        EDCatalogPanel edcp = new EDMainPanel(ed, null).getEdcp();
        edcp.initialisation(ed.monde);
        edcp.listingCatalog(edcp.bestiaire);
        // The catalogue's first child is the scroll pane whose view is the list.
        JList list = (JList) ((JScrollPane) edcp.getComponent(0)).getViewport().getView();

        Object row = list.getModel().getElementAt(3);
        Component sel = list.getCellRenderer().getListCellRendererComponent(list, row, 3, true, false);
        // The renderer returns the row object itself, a panel recoloured for selection.
        assertSame(row, sel);
        assertEquals(list.getSelectionBackground(), sel.getBackground());
        // The panel's second child is the label showing the row index.
        assertEquals("3", ((JLabel) ((JPanel) sel).getComponent(1)).getText());
        Component plain = list.getCellRenderer().getListCellRendererComponent(list, row, 3, false, false);
        assertEquals(list.getBackground(), plain.getBackground());

        // picking the row still gives the entity of that index
        list.setSelectedIndex(3);
        // The list's selection listener sets the editor's chosen entity.
        assertSame(edcp.bestiaire.get(3), ed.entiteChoisie);
    }

    @Test
    void tileChooserHandsThePickedImageToTheSlot() throws Exception {
        // The file sits under the chooser's root, and the slot receives its path relative to that
        // root's parent, prefixed with "./".
        File img = tmp.resolve("images/walls/stone/a.gif").toFile();
        img.getParentFile().mkdirs();
        img.createNewFile();
        EDMainPanel edmp = new EDMainPanel(new Editeur(), null);
        String before = edmp.imageTile;

        // the dialog itself can't be shown headless: the user picks img, then cancels
        new EDFileChooserAdvanced(edmp, tmp.resolve("images").toString(), 3) {
            @Override
            public int showOpenDialog(Component parent) {
                setSelectedFile(img);
                return APPROVE_OPTION;
            }
        };
        new EDFileChooserAdvanced(edmp, tmp.resolve("images").toString(), 1) {
            @Override
            public int showOpenDialog(Component parent) {
                setSelectedFile(img);
                return CANCEL_OPTION;
            }
        };
        assertEquals("./images/walls/stone/a.gif", edmp.imageTileCasse);
        // A cancelled pick leaves its slot unchanged.
        assertEquals(before, edmp.imageTile);
    }

    @Test
    void editorMapIsRepaintedByADaemonLoop() throws Exception {
        AtomicInteger repaints = new AtomicInteger();
        // Construction starts the EDAnimThread whose loop calls repaint, counted here.
        EDTerrain terrain = new EDTerrain(null, null, null) {
            @Override
            public void repaint() {
                repaints.incrementAndGet();
            }
        };
        Thread.sleep(500);
        assertTrue(repaints.get() >= 3);
        // the standalone editor can only end when its window closes if this loop is a daemon
        assertTrue(Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t instanceof EDAnimThread && ((EDAnimThread) t).panel == terrain && t.isDaemon()));
    }

    @Test
    void equipmentPanelIsRepaintedUnlessCovered() throws Exception {
        CryptRL game = new CryptRL();
        game.monde.jeuPan = new PanneauJeu(game);
        AtomicInteger repaints = new AtomicInteger();
        // Construction alone starts the panel's repaint loop.
        new EquipementPanel(game) {
            @Override
            public void repaint() {
                repaints.incrementAndGet();
            }
        };
        Thread.sleep(400);
        assertTrue(repaints.get() >= 2);

        // the selector, look or shortcuts panel is drawn over it
        game.pauseEquipAffich = true;
        // The wait lets an iteration already past its check finish before the count is sampled.
        Thread.sleep(100);
        int n = repaints.get();
        Thread.sleep(300);
        assertEquals(n, repaints.get());

        game.pauseEquipAffich = false;
        // A visible in-game map also stops the repaints.
        game.monde.jeuPan.mapInGamePan.setVisible(true);
        Thread.sleep(100);
        n = repaints.get();
        Thread.sleep(300);
        assertEquals(n, repaints.get());
    }
}
