/*
 * Keeps a slate's text together with one SlateLineStyle per line, and keeps the two consistent.
 * Every write, including loading from a tag, goes through setDocument, which cleans the text and
 * resizes the style list to the line count. m_183515_ stores the styles as an int array through
 * SlateLineStyle.encode.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public final class SlateTextBlockEntity extends BlockEntity {
  public static final int MAX_TEXT_LENGTH = 2048;

  private String text = "";
  /**
   * Immutable, with exactly one entry per line of text. The empty text counts as one line, which
   * is why this starts with one DEFAULT.
   */
  private List<SlateLineStyle> lineStyles = List.of(SlateLineStyle.DEFAULT);

  public SlateTextBlockEntity(BlockPos pos, BlockState state) {
    super(ModBlockEntities.SLATE_TEXT.get(), pos, state);
  }

  public String getText() {
    return text;
  }

  public List<SlateLineStyle> getLineStyles() {
    return List.copyOf(lineStyles);
  }

  /**
   * Keeps the current styles for lines that still exist and gives any new lines DEFAULT.
   */
  public void setText(String text) {
    setDocument(text, lineStyles);
  }

  /**
   * Carriage returns are removed before the text is cut to 2048 characters. split with limit -1
   * keeps trailing empty lines, so "a\nb\n" counts as 3 lines. Styles beyond the line count are
   * dropped, and missing or null entries become DEFAULT.
   */
  public void setDocument(String text, List<SlateLineStyle> lineStyles) {
    String clean = text == null ? "" : text.replace("\r", "");
    this.text = clean.length() <= MAX_TEXT_LENGTH ? clean : clean.substring(0, MAX_TEXT_LENGTH);

    int lineCount = this.text.split("\n", -1).length;
    List<SlateLineStyle> normalized = new ArrayList<>(lineCount);
    for (int i = 0; i < lineCount; i++) {
      normalized.add(lineStyles != null && i < lineStyles.size() && lineStyles.get(i) != null
          ? lineStyles.get(i)
          : SlateLineStyle.DEFAULT);
    }
    this.lineStyles = List.copyOf(normalized);

    m_6596_();
  }

  @Override
  protected void m_183515_(CompoundTag tag) {
    super.m_183515_(tag);
    tag.m_128359_("Text", text);
    tag.m_128385_("LineStyles", lineStyles.stream().mapToInt(SlateLineStyle::encode).toArray());
  }

  /**
   * Decoded styles also pass through setDocument, so a stored array of the wrong length is padded
   * or trimmed to fit the text.
   */
  @Override
  public void m_142466_(CompoundTag tag) {
    super.m_142466_(tag);
    int[] encodedStyles = tag.m_128465_("LineStyles");
    List<SlateLineStyle> styles = new ArrayList<>(encodedStyles.length);
    for (int encoded : encodedStyles) styles.add(SlateLineStyle.decode(encoded));
    setDocument(tag.m_128461_("Text"), styles);
  }

  @Override
  public CompoundTag m_5995_() {
    return m_187482_();
  }

  @Nullable
  public ClientboundBlockEntityDataPacket getUpdatePacket() {
    return ClientboundBlockEntityDataPacket.m_195640_(this);
  }

  @Nullable
  public Packet m_58483_() {
    return getUpdatePacket();
  }
}
